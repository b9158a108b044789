// Stand-in for Play Core's binder-to-service converter (obfuscated name x5.k_2).
package x5;

import android.os.IBinder;

public interface k_2 {
    Object a(IBinder binder);
}
