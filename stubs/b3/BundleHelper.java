// Stand-in for Play services maps' bundle helper: copies state between the fragment's and the map delegate's bundles.
package b3;

import android.os.Bundle;
import android.os.Parcelable;

public final class BundleHelper {
    public static void copyBundle(Bundle from, Bundle to) {
        if (from != null && to != null) {
            to.putAll(from);
        }
    }

    public static void putParcelable(Bundle bundle, String key, Parcelable value) {
        bundle.putParcelable(key, value);
    }
}
