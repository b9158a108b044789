/*
 * Binder interface for controlling a map: type, padding, polygons, info window renderer, camera
 * moves and minimum zoom, plus reset and comparison with another delegate. Every method can throw
 * RemoteException, so each call is a possible failed cross-process call; setPolygons and
 * equalsDelegate accept null. GoogleMapDelegateStub is its receiving-side base.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import javax.annotation.Nullable;

import app.mapfragment.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.Polygon;

public interface GoogleMapDelegate extends IInterface {

    void setMapType(int type) throws RemoteException;

    int getMapType() throws RemoteException;

    void setPadding(int padding) throws RemoteException;

    void reset() throws RemoteException;

    boolean equalsDelegate(@Nullable GoogleMapDelegate delegate)
            throws RemoteException;

    void setPolygons(@Nullable List<Polygon> polygonList)
            throws RemoteException;

    void setInfoWindowAdapter(ObjectWrapper rendererWrapper)
            throws RemoteException;

    void animateCamera(CameraUpdate update)
            throws RemoteException;

    void moveCamera(CameraUpdate update)
            throws RemoteException;

    void setMinZoom(float minZoom)
            throws RemoteException;
}
