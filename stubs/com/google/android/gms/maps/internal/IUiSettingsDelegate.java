// Stand-in for Play services maps' IUiSettingsDelegate; which setting each setter turns on is not known, so the setters keep the names the app calls.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public interface IUiSettingsDelegate {
    void h4(boolean enabled) throws RemoteException;

    void c1(boolean enabled) throws RemoteException;

    void e1(boolean enabled) throws RemoteException;

    void I4(boolean enabled) throws RemoteException;

    void Z0(boolean enabled) throws RemoteException;
}
