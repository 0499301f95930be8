/*
 * Turns a parcel back into a NamedVersion by walking a header-tagged layout: createFromParcel
 * checks the outer header, uses fieldEnd to find where the object and each field stop, fills
 * whichever of the three fields it recognises, and builds the object from them. A field absent
 * from the parcel keeps its starting value of null, 0 or 0L.
 */
package app.dialog;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back what NamedVersion.writeToParcel writes: the 20293 header and its length, then fields
 * 1 string, 2 int and 3 long. Each field header has the id in its low 16 bits and the size in the
 * high 16, where 0xFFFF means the size follows as an int. Unknown fields are skipped by their size.
 */
public final class NamedVersionCreator implements Parcelable.Creator<NamedVersion> {

    public NamedVersionCreator(int kind) { }

    @Override
    public NamedVersion createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        if ((header & 0xFFFF) != 20293) {
            throw new BadParcelableException("Expected object header, got " + Integer.toHexString(header));
        }
        // When the size part is 0xFFFF, fieldEnd reads the next int as the size, so end is counted
        // from just after that int.
        int end = fieldEnd(parcel, header);
        String name = null;
        int version = 0;
        long longVersion = 0L;
        while (parcel.dataPosition() < end) {
            header = parcel.readInt();
            int fieldEnd = fieldEnd(parcel, header);
            switch (header & 0xFFFF) {
                case 1:
                    name = parcel.readString();
                    break;
                case 2:
                    version = parcel.readInt();
                    break;
                case 3:
                    longVersion = parcel.readLong();
                    break;
            }
            // Jumping to fieldEnd skips unknown ids and any bytes a read left behind: a field
            // header 0x00040002 (id 2, size 4) read at position 8 leaves the reader at 12 and sets
            // the field's end to 16, whatever the switch did.
            parcel.setDataPosition(fieldEnd);
        }
        // Leaves the parcel just past the whole object, even when the last field stopped short of
        // end.
        parcel.setDataPosition(end);
        return new NamedVersion(version, longVersion, name);
    }

    // Reads the size of the field whose header was just read and returns where the field ends.
    private static int fieldEnd(Parcel parcel, int header) {
        int size = header >>> 16;
        if (size == 0xFFFF) {
            size = parcel.readInt();
        }
        return parcel.dataPosition() + size;
    }

    @Override
    public NamedVersion[] newArray(int size) {
        return new NamedVersion[size];
    }
}
