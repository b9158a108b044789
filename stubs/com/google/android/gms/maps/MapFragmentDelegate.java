// Stand-in for Play services maps' SupportMapFragment delegate: passes the fragment's lifecycle on to the map renderer (remoteDelegate).
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.mapfragment.ObjectWrapper;
import app.mapfragment.ObjectWrapperImpl;

import com.google.android.gms.dynamic.LifecycleDelegate;

public class MapFragmentDelegate implements LifecycleDelegate {
    // IMapFragmentDelegate: holds the map and its placeholder view, which draws nothing but a
    // plain land colour.
    public static final class Renderer {
        public final GoogleMap map = new GoogleMap();
        public GoogleMapOptions options;
        public View view;
        public boolean resumed;

        public void onInflate(ObjectWrapper activity, GoogleMapOptions options, Bundle savedState) throws RemoteException {
            this.options = options;
        }

        /**
         * Ignores savedState, so the camera is not restored after recreation as the real map
         * restores it.
         */
        public void onCreate(Bundle savedState) throws RemoteException {
        }

        public ObjectWrapper onCreateView(ObjectWrapper inflater, ObjectWrapper parent, Bundle savedState) throws RemoteException {
            view = new View(((LayoutInflater) ObjectWrapperImpl.unwrap(inflater)).getContext());
            view.setBackgroundColor(0xFFE5E3DF);
            return new ObjectWrapperImpl<>(view);
        }

        public void onResume() throws RemoteException {
            resumed = true;
        }

        public void onPause() throws RemoteException {
            resumed = false;
        }

        // The map is handed over from the main looper, as the real one does.
        public void getMapAsync(MapReadyCallbackStub callback) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }
    }

    public final Fragment fragment;
    public final Renderer remoteDelegate;

    public MapFragmentDelegate(Fragment fragment, Renderer remoteDelegate) {
        this.fragment = fragment;
        this.remoteDelegate = remoteDelegate;
    }
}
