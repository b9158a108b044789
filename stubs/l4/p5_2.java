// Stand-in for Play services measurement's service client; its service is in-process and connected until told otherwise.
package l4;

import android.content.ComponentName;
import android.util.Log;

public class p5_2 {
    public final String packageName;
    public boolean connected = true;

    public p5_2(String packageName) {
        this.packageName = packageName;
    }

    // Thread and initialisation checks; both hold here.
    public void f() {
    }

    public void g() {
    }

    /**
     * withData is ignored; real AppMetadata carries much more than this package name.
     */
    public k6_2 s(boolean withData) {
        return new k6_2(packageName);
    }

    public void q(Runnable call) {
        call.run();
    }

    public static void n(p5_2 client, ComponentName name) {
        client.connected = false;
        Log.i("Measurement", "Disconnected from " + name);
    }
}
