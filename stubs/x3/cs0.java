// Stand-in for Play Core's logger, which also serves as the ads InitializationStatus; it logs with android.util.Log.
package x3;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.internal.ads.j0_2;

import java.util.Locale;

public class cs0 implements InitializationStatus {
    public final String tag;

    public cs0(String tag) {
        this.tag = tag;
    }

    // The ads initialization status of a settings manager.
    public cs0(j0_2 manager) {
        this("MobileAds");
        log(Log.INFO, "Initialization complete (%s)", new Object[]{manager.b()});
    }

    public void log(int priority, String format, Object[] args) {
        Log.println(priority, "PlayCore", tag + " : " + String.format(Locale.US, format, args));
    }

    public void error(Throwable thrown, String format, Object... args) {
        Log.e("PlayCore", tag + " : " + String.format(Locale.US, format, args), thrown);
    }
}
