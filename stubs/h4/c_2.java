// Stand-in for Play services maps' GoogleMap (obfuscated name h4.c_2): a renderer-less map that keeps its markers, polylines, camera, style, settings and listeners.
package h4;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import app.mapfragment.ObjectWrapperImpl;

public class c_2 {
    // InfoWindowAdapter (the app's adapter overrides nothing)
    public interface a_2 {
    }

    // OnCameraIdleListener
    public interface b_2 {
        void onCameraIdle();
    }

    // OnCameraMoveStartedListener; reason 3 is a move the app asked for
    public interface c_3 {
        void a(int reason);
    }

    // OnInfoWindowClickListener
    public interface d_2 {
        void c(j4.h_2 marker);
    }

    // OnMarkerClickListener
    public interface e_2 {
        void c(j4.h_2 marker);
    }

    // IGoogleMapDelegate
    public final class Delegate {
        // getCameraPosition
        public CameraPosition t2() throws RemoteException {
            return camera;
        }

        // setInfoWindowAdapter
        public void o3(l_2 adapter) throws RemoteException {
            infoWindowAdapter = adapter;
        }

        // setMyLocationEnabled
        public void l3(boolean enabled) throws RemoteException {
            myLocationEnabled = enabled;
        }
    }

    // IUiSettingsDelegate; each toggle is kept under the name it is set by
    public static final class UiSettings implements i4.d_2 {
        public boolean h4, c1, e1, I4, Z0;

        @Override
        public void h4(boolean enabled) {
            h4 = enabled;
        }

        @Override
        public void c1(boolean enabled) {
            c1 = enabled;
        }

        @Override
        public void e1(boolean enabled) {
            e1 = enabled;
        }

        @Override
        public void I4(boolean enabled) {
            I4 = enabled;
        }

        @Override
        public void Z0(boolean enabled) {
            Z0 = enabled;
        }
    }

    public final Delegate a = new Delegate();
    public final x3.s80 uiSettings = new x3.s80(0, new UiSettings());
    public final List<j4.h_2> markers = new ArrayList<>();
    public final List<j4.k_2> polylines = new ArrayList<>();
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2.0F);
    public String mapStyle;
    public boolean myLocationEnabled;
    public l_2 infoWindowAdapter;
    public b_2 cameraIdleListener;
    public c_3 cameraMoveStartedListener;
    public d_2 infoWindowClickListener;
    public e_2 markerClickListener;

    public j4.h_2 addMarker(j4.i_2 options) {
        j4.h_2 marker = new j4.h_2(this, options);
        markers.add(marker);
        return marker;
    }

    // addPolyline
    public j4.k_2 b(PolylineOptions options) {
        j4.k_2 polyline = new j4.k_2(this, options.points);
        polylines.add(polyline);
        return polyline;
    }

    // animateCamera; there is no animation, the camera is there at once
    public void c(CameraUpdate update) {
        f(update);
    }

    // clear
    public void d() {
        markers.clear();
        polylines.clear();
    }

    // getUiSettings
    public x3.s80 e() {
        return uiSettings;
    }

    // moveCamera
    public void f(CameraUpdate update) {
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.a(3);
        }
        camera = (CameraPosition) ObjectWrapperImpl.unwrap(update.a);
        // The camera comes to rest once the move is done.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    public void h(b_2 listener) {
        cameraIdleListener = listener;
    }

    public void i(c_3 listener) {
        cameraMoveStartedListener = listener;
    }

    public void j(d_2 listener) {
        infoWindowClickListener = listener;
    }

    public void k(e_2 listener) {
        markerClickListener = listener;
    }

    public void setMapStyle(String styleJson) {
        mapStyle = styleJson;
    }
}
