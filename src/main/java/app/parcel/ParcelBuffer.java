/*
 * Reads and writes versioned-parcelable fields on an Android Parcel, wrapping each field in a
 * section whose header holds the section's byte length and its tag. Writers call beginSection
 * before each field, which first closes the previous section by filling in its length, and
 * endSection must be called once after the last field to close that one. Readers call skipToKey,
 * which hops from header to header by length until it reaches the tag, leaving the Parcel at that
 * field's data for the read methods. createSubParcel gives nested objects a buffer over the same
 * Parcel with the same reflection caches.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public class ParcelBuffer extends VersionedParcel {
    public final Parcel parcel;
    public final String indent;
    public final int startPosition;
    public final int endPosition;
    /**
     * Maps each tag to the Parcel offset of its section's length header, so endSection can go back
     * and fill it in; a repeated tag overwrites the earlier offset.
     */
    public final SparseIntArray positions = new SparseIntArray();

    /**
     * -1 means no section is open yet, so the first beginSection does not try to fill in a length.
     */
    public int currentTag = -1;
    public int currentKey = -1;
    public int readPosition = 0;

    public ParcelBuffer(Parcel parcel) {
        // Covers the Parcel from its current position to its end, with no indent and new, empty
        // reflection caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<>(), new ArrayMap<>(), new ArrayMap<>()
        );
    }

    public ParcelBuffer(
            Parcel parcel,
            int startPosition,
            int endPosition,
            String indent,
            ArrayMap<String, Method> writeMethodsCache,
            ArrayMap<String, Method> readMethodsCache,
            ArrayMap<String, Class> classNameCache
    ) {
        super(writeMethodsCache, readMethodsCache, classNameCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.indent = indent;
    }

    @Override
    public VersionedParcel createSubParcel() {
        int position = parcel.dataPosition();
        // Once skipToKey has moved past a header, readPosition is the end of the current section,
        // so the child is bounded by that section; before any header is read the child keeps this
        // buffer's end.
        int endPosition = readPosition == startPosition ? this.endPosition : readPosition;

        // The indent grows by two spaces per nesting level, and the caches are shared with the
        // child rather than rebuilt.
        return new ParcelBuffer(parcel, position, endPosition, indent + "  ",
                writeMethodsCache, readMethodsCache, classNameCache);
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        final int length = parcel.readInt();
        byte[] value = null;

        // A negative count is the -1 that writeByteArray stores for null, so null comes back;
        // Parcel.readByteArray then reads its own length prefix for the array.
        if (length >= 0) {
            value = new byte[length];
            parcel.readByteArray(value);
        }

        return value;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelBuffer.class.getClassLoader());
    }

    @Override
    public void writeBoolean(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void writeByteArray(final byte[] bytes) {
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence value) {
        TextUtils.writeToParcel(value, parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable value) {
        parcel.writeParcelable(value, 0);
    }

    @Override
    public void writeString(String value) {
        parcel.writeString(value);
    }

    @Override
    public void beginSection(int tag) {
        endSection();

        currentTag = tag;

        positions.put(currentTag, parcel.dataPosition());

        // Placeholder length, overwritten in endSection, so the stored length counts these two
        // header ints: a header at 100 whose data ends at 116 gets 16.
        parcel.writeInt(0);
        parcel.writeInt(currentTag);
    }

    @Override
    public void endSection() {
        if (currentTag >= 0) {
            // write the section's byte length into its header
            int startPos = positions.get(currentTag);
            int endPos = parcel.dataPosition();

            parcel.setDataPosition(startPos);
            parcel.writeInt(endPos - startPos);
            parcel.setDataPosition(endPos);
        }
    }

    @Override
    public boolean skipToKey(int tag) {
        // Relies on sections being in ascending tag order, since meeting a larger tag means the
        // wanted one is absent. Example: a header at 100 holds length 20 and tag 3; after reading
        // it the Parcel sits at 108, at tag 3's data, and readPosition moves to 120.
        while (readPosition < endPosition) {
            if (currentKey == tag) {
                return true;
            } else if (currentKey > tag) {
                return false;
            } else {
                parcel.setDataPosition(readPosition);

                int sectionLength = parcel.readInt();

                currentKey = parcel.readInt();
                readPosition += sectionLength;
            }
        }

        return currentKey == tag;
    }
}
