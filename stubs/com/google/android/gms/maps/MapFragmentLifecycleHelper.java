// Stand-in for Play services maps' SupportMapFragment lifecycle helper: makes the map delegate once the fragment has its activity and a task waits for it.
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

import app.mapfragment.DeferredDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;

public class MapFragmentLifecycleHelper extends DeferredDelegate<MapFragmentDelegate> {
    public final Fragment fragment;
    public Activity activity;
    public OnDelegateCreatedListener<MapFragmentDelegate> listener;
    // getMapAsync callbacks that came before the delegate
    public final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();

    public MapFragmentLifecycleHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public void createDelegateIfNeeded() {
        if (activity == null || listener == null || delegate != null) {
            return;
        }
        // Builds a local renderer instead of loading the maps module, so creation never fails for
        // missing Play services, as the real helper can.
        listener.onDelegateCreated(new MapFragmentDelegate(fragment, new MapFragmentDelegate.Renderer()));
        try {
            for (OnMapReadyCallback callback : pendingCallbacks) {
                delegate.remoteDelegate.getMapAsync(new MapReadyCallbackStub(callback));
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        pendingCallbacks.clear();
    }
}
