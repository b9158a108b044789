// Stand-in for Play Core's IInAppReviewServiceCallback binder stub (obfuscated name x5.d_2).
package x5;

import android.os.Binder;

public class d_2 extends Binder {
    public d_2() {
        attachInterface(null, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
    }
}
