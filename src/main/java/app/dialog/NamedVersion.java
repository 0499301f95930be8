/*
 * Parcelable value pairing a name with a version stored as an int, a long, or both. getVersion
 * merges them into one long, and equals, hashCode and toString all use that merged value, so
 * instances built either way can match. For example, versions (7, -1L) and (0, 7L) with the same
 * name are equal. The parcel form writes the name as field 1, the raw int as field 2 and the
 * merged long as field 3, inside a header opened and closed around them.
 */
package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import app.parcel.SafeParcelWriter;
import parcel.ParcelableBase;

import text.FieldStringBuilder;

public final class NamedVersion
    extends ParcelableBase {

  public static final Parcelable.Creator<NamedVersion> CREATOR = new NamedVersionCreator(1);

  public final String name;
  public final long longVersion;
  public final int version;

  /**
   * With longVersion 1 and version -1, getVersion returns 1.
   */
  public NamedVersion(String name) {
    this.name = name;
    this.longVersion = 1L;
    this.version = -1;
  }

  public NamedVersion(int version, long longVersion, String name) {
    this.name = name;
    this.version = version;
    this.longVersion = longVersion;
  }

  // A long version of -1 means the int version applies.
  public final long getVersion() {
    long version = this.longVersion;
    if (version == -1L) {
      return (long) (this.version);
    }
    return version;
  }

  @Override
  public final boolean equals(Object o) {
    NamedVersion other = null;
    if (o instanceof NamedVersion) {
      other = (NamedVersion) o;
    } else {
      return false;
    }
    String name = this.name;
    boolean clause = false;
    if (name == null) {
      if (other.name == null) {
        clause = true;
      }
    } else if (name.equals(other.name)) {
      clause = true;
    }
    // Names match when both are null or equal, and versions are compared only after that.
    if (clause) {
      long version = this.getVersion();
      long otherVersion = other.getVersion();
      if (version == otherVersion) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The merged version is boxed so that hashing uses exactly the values equals compares.
    Long version = this.getVersion();
    Object[] values = { this.name, version };
    return Arrays.hashCode(values);
  }

  @Override
  public final String toString() {
    FieldStringBuilder builder = new FieldStringBuilder(this);
    String name = this.name;
    builder.add(name, "name");
    long version = this.getVersion();
    builder.add(Long.valueOf(version), "version");
    return builder.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The returned position is needed by endHeader to close this span.
    int header = SafeParcelWriter.beginHeader(parcel, 20293);
    SafeParcelWriter.writeString(parcel, 1, this.name);
    SafeParcelWriter.writeShortPair(parcel, 2, 4);
    // Here version still means the int field, because the local long of the same name is declared
    // on the next line.
    parcel.writeInt(version);
    long version = this.getVersion();
    // Field 3 holds the merged value, which may differ from the raw int in field 2.
    SafeParcelWriter.writeShortPair(parcel, 3, 8);
    parcel.writeLong(version);
    SafeParcelWriter.endHeader(parcel, header);
  }

}
