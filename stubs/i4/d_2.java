// Stand-in for Play services maps' IUiSettingsDelegate (obfuscated name i4.d_2); the obfuscated setters are kept as named.
package i4;

import android.os.RemoteException;

public interface d_2 {
    void h4(boolean enabled) throws RemoteException;

    void c1(boolean enabled) throws RemoteException;

    void e1(boolean enabled) throws RemoteException;

    void I4(boolean enabled) throws RemoteException;

    void Z0(boolean enabled) throws RemoteException;
}
