// Stand-in for the Mobile Ads SDK's mediation adapter wrapper: a() tells whether adapter a is initialized.
package x3;

import app.mapfragment.ObjectWrapper;

import com.google.android.gms.internal.ads.w3_2;

import java.util.List;

public class vx0 {
    public final Adapter a;

    public vx0(Adapter a) {
        this.a = a;
    }

    public boolean a() {
        return a.values != null;
    }

    public static class Adapter {
        public boolean supported = true;
        public ObjectWrapper context;
        public w3_2 callback;
        public List values;

        public boolean K() {
            return supported;
        }

        public void W2(ObjectWrapper context, w3_2 callback, List values) {
            this.context = context;
            this.callback = callback;
            this.values = values;
        }
    }
}
