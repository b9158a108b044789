// Stand-in for AndroidX's VersionedParcel: the sectioned parcel that app.parcel.ParcelBuffer implements.
package androidx.versionedparcelable;

import android.os.Parcelable;

import java.lang.reflect.Method;

import androidx.collection.ArrayMap;

/**
 * Only the abstract primitives; the AndroidX class also has the field-id read and write helpers
 * built on them.
 */
public abstract class VersionedParcel {
    public final ArrayMap<String, Method> writeMethodsCache;
    public final ArrayMap<String, Method> readMethodsCache;
    public final ArrayMap<String, Class> classNameCache;

    public VersionedParcel(ArrayMap<String, Method> writeMethodsCache, ArrayMap<String, Method> readMethodsCache,
            ArrayMap<String, Class> classNameCache) {
        this.writeMethodsCache = writeMethodsCache;
        this.readMethodsCache = readMethodsCache;
        this.classNameCache = classNameCache;
    }

    public abstract VersionedParcel createSubParcel();

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract int readInt();

    public abstract String readString();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract void writeBoolean(boolean value);

    public abstract void writeByteArray(byte[] bytes);

    public abstract void writeCharSequence(CharSequence value);

    public abstract void writeInt(int value);

    public abstract void writeParcelable(Parcelable value);

    public abstract void writeString(String value);

    public abstract void beginSection(int tag);

    public abstract void endSection();

    public abstract boolean skipToKey(int tag);
}
