/*
 * Serializes optional values into a Parcel as tagged fields. Each writer skips a null value
 * entirely. Otherwise it calls beginHeader, writes the payload with the matching Parcel method,
 * and calls endHeader to back-fill the payload length, so each field carries its id and size.
 * beginHeader and endHeader must be paired around exactly one payload, because endHeader finds the
 * placeholder by position. suppressLayout is a separate helper that forwards layout suppression to
 * ViewGroupUtilsImpl.
 */
package app.parcel;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;

import java.util.List;

import app.transition.ViewGroupUtilsImpl;

public abstract class SafeParcelWriter {

    public static boolean suppressLayoutSupported = true;

    public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewGroupUtilsImpl.suppressLayout(viewGroup, suppress);
            return;
        }
        // Below API 29 the call is tried until a NoSuchMethodError clears the shared flag, after
        // which every later call skips suppression.
        if (suppressLayoutSupported) {
            try {
                ViewGroupUtilsImpl.suppressLayout(viewGroup, suppress);
                return;
            } catch (NoSuchMethodError e) {
                suppressLayoutSupported = false;
                return;
            }
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        // A null value writes nothing, not even a header, so the field is absent from the parcel.
        if (bundle == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, id);
        parcel.writeBundle(bundle);
        endHeader(parcel, beginHeader);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, id);
        parcel.writeByteArray(bytes);
        endHeader(parcel, beginHeader);
    }

    public static void writeStrongBinder(Parcel parcel, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        endHeader(parcel, beginHeader);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        endHeader(parcel, beginHeader);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, id);
        parcel.writeString(value);
        endHeader(parcel, beginHeader);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] strings) {
        if (strings == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, id);
        parcel.writeStringArray(strings);
        endHeader(parcel, beginHeader);
    }

    public static void writeStringList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, id);
        parcel.writeStringList(list);
        endHeader(parcel, beginHeader);
    }

    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
        if (parcelables == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, id);
        int length = parcelables.length;
        parcel.writeInt(length);
        // The layout is the element count, then for each element either 0 for null or a size int
        // followed by the element's payload.
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelables[index];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // The 1 written at sizePosition is only a placeholder. After the payload is
                // written the code seeks back, overwrites it with the payload size and seeks
                // forward again, so a 16-byte payload leaves 16 there.
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int startPosition = parcel.dataPosition();
                parcelable.writeToParcel(parcel, flags);
                int endPosition = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(endPosition - startPosition);
                parcel.setDataPosition(endPosition);
            }
        }
        endHeader(parcel, beginHeader);
    }

    public static void writeParcelableList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = (Parcelable) list.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int startPosition = parcel.dataPosition();
                // Elements are written with flags 0, because this method takes no flags from the
                // caller.
                parcelable.writeToParcel(parcel, 0);
                int endPosition = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(endPosition - startPosition);
                parcel.setDataPosition(endPosition);
            }
        }
        endHeader(parcel, beginHeader);
    }

    // Writes the field header with a zero length placeholder and returns where the payload starts.
    public static int beginHeader(Parcel parcel, int id) {
        // OR-ing with -65536 sets all 16 upper bits, so id must fit in the low 16 bits; higher
        // bits would be lost among the ones.
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Goes back to the placeholder and stores the payload length.
    public static void endHeader(Parcel parcel, int start) {
        int dataPosition = parcel.dataPosition();
        // The placeholder is the 4-byte int just before start. If the header int sits at 100, the
        // placeholder is at 104 and start is 108. A 12-byte payload ends at 120, so 12 is written
        // at 104 and the position returns to 120.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }

    public static void writeShortPair(Parcel parcel, int id, int value) {
        // Packs value into the upper 16 bits and id into the lower 16 bits of one int, with no
        // length word. For example, id 2 and value 5 give 0x00050002.
        parcel.writeInt(id | (value << 16));
    }
}
