// Stand-in for Play services' parcel helper: writes a bitmap after a presence flag.
package app.maps.delegate;

import android.graphics.Bitmap;
import android.os.Parcel;

public final class BitmapParcelWriter {
    public static void writeBitmap(Parcel parcel, Bitmap bitmap) {
        if (bitmap == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bitmap.writeToParcel(parcel, 0);
        }
    }
}
