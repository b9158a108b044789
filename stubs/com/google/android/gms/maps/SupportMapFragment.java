// Stand-in for Play services maps' SupportMapFragment: shows a placeholder map view and hands its GoogleMap to getMapAsync callbacks.
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.mapfragment.OnCreateTask;
import app.mapfragment.OnCreateViewTask;
import app.mapfragment.OnInflateTask;
import app.mapfragment.OnPauseTask;
import app.mapfragment.OnResumeTask;

public class SupportMapFragment extends Fragment {
    public final MapFragmentLifecycleHelper lifecycleHelper = new MapFragmentLifecycleHelper(this);

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
        lifecycleHelper.activity = activity;
        // attrs are never read: the task gets an empty Bundle, while the real fragment builds
        // GoogleMapOptions from the layout attributes.
        lifecycleHelper.whenReady(savedInstanceState, new OnInflateTask(lifecycleHelper, activity, new Bundle(), savedInstanceState));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleHelper.activity = activity;
        lifecycleHelper.createDelegateIfNeeded();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleHelper.whenReady(savedInstanceState, new OnCreateTask(lifecycleHelper, savedInstanceState));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        lifecycleHelper.whenReady(savedInstanceState, new OnCreateViewTask(lifecycleHelper, frame, inflater, container, savedInstanceState));
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleHelper.whenReady(null, new OnResumeTask(lifecycleHelper));
    }

    @Override
    public void onPause() {
        lifecycleHelper.whenReady(null, new OnPauseTask(lifecycleHelper));
        super.onPause();
    }
}
