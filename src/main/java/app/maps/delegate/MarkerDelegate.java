/*
 * Binder interface for one map marker: read its id, position, title, snippet and z-index, hide its
 * info window, set its icon from a wrapped descriptor, compare it with another marker delegate and
 * reset it.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import javax.annotation.Nullable;

import app.mapfragment.ObjectWrapper;

public interface MarkerDelegate extends IInterface {
    String getId() throws RemoteException;

    LatLng getPosition() throws RemoteException;

    String getTitle() throws RemoteException;

    String getSnippet() throws RemoteException;

    void hideInfoWindow() throws RemoteException;

    void setIcon(@Nullable ObjectWrapper descriptor) throws RemoteException;

    boolean equalsDelegate(MarkerDelegate delegate) throws RemoteException;

    int getZIndex() throws RemoteException;

    void reset() throws RemoteException;
}
