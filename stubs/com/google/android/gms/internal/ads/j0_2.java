// Stand-in for Play services ads' MobileAds settings manager; there is no ads service, it records.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class j0_2 {

    static final j0_2 instance = new j0_2();

    public final Object b = new Object();
    // Initializing, initialized.
    public boolean d;
    public boolean e;
    public SettingManager c;
    public InitializationStatus g;
    public Context context;

    public static j0_2 a() {
        return instance;
    }

    // SDK version string.
    public String b() {
        // Fixed string here; the SDK reports its real version.
        return "0.0.1";
    }

    public void c(Context context) {
        this.context = context;
        if (c == null) {
            c = new SettingManager();
        }
    }

    // The settings manager's calls, recorded.
    public class SettingManager {
        public x3.qt adapterCreator;
        public String appId;

        public void Y1(x3.qt adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        public void zze() throws RemoteException {
            d = false;
            e = true;
        }

        public void x3(String appId, app.mapfragment.ObjectWrapper wrapper) throws RemoteException {
            this.appId = appId;
        }
    }
}
