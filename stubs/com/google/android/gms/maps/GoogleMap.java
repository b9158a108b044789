// Stand-in for Play services maps' GoogleMap: a renderer-less map that keeps its markers, polylines, camera, style, settings and listeners.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import app.mapfragment.ObjectWrapperImpl;

public class GoogleMap {
    // The app's adapter overrides nothing
    public interface InfoWindowAdapter {
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    // Reason 3 is a move the app asked for
    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    // onInfoWindowClick; LiveMapFragment answers this and OnMarkerClickListener with one method, c
    public interface OnInfoWindowClickListener {
        void c(Marker marker);
    }

    // onMarkerClick; LiveMapFragment answers this and OnInfoWindowClickListener with one method, c
    public interface OnMarkerClickListener {
        void c(Marker marker);
    }

    // IGoogleMapDelegate
    public final class Delegate {
        public CameraPosition getCameraPosition() throws RemoteException {
            return camera;
        }

        public void setInfoWindowAdapter(InfoWindowAdapterStub adapter) throws RemoteException {
            infoWindowAdapter = adapter;
        }

        public void setMyLocationEnabled(boolean enabled) throws RemoteException {
            myLocationEnabled = enabled;
        }
    }

    // IUiSettingsDelegate; each toggle is kept under the name it is set by
    public static final class UiSettingsDelegate implements IUiSettingsDelegate {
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

    public final Delegate delegate = new Delegate();
    public final x3.s80 uiSettings = new x3.s80(0, new UiSettingsDelegate());
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2.0F);
    public String mapStyle;
    public boolean myLocationEnabled;
    public InfoWindowAdapterStub infoWindowAdapter;
    public OnCameraIdleListener cameraIdleListener;
    public OnCameraMoveStartedListener cameraMoveStartedListener;
    public OnInfoWindowClickListener infoWindowClickListener;
    public OnMarkerClickListener markerClickListener;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        // Only the points are kept; the width, colour, pattern and other options are dropped,
        // unlike on the real map.
        Polyline polyline = new Polyline(this, options.points);
        polylines.add(polyline);
        return polyline;
    }

    // There is no animation, the camera is there at once
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public x3.s80 getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(3);
        }
        camera = (CameraPosition) ObjectWrapperImpl.unwrap(update.remoteObject);
        // The camera comes to rest once the move is done.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /**
     * Keeps the JSON text as is, without parsing it; the real setMapStyle takes MapStyleOptions
     * and returns whether the style parsed.
     */
    public void setMapStyle(String styleJson) {
        mapStyle = styleJson;
    }
}
