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
import h4.MapFragmentLifecycleHelper;

public class SupportMapFragment extends Fragment {
    public final MapFragmentLifecycleHelper l = new MapFragmentLifecycleHelper(this);

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
        l.activity = activity;
        l.whenReady(savedInstanceState, new OnInflateTask(l, activity, new Bundle(), savedInstanceState));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        l.activity = activity;
        l.createDelegateIfNeeded();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l.whenReady(savedInstanceState, new OnCreateTask(l, savedInstanceState));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        l.whenReady(savedInstanceState, new OnCreateViewTask(l, frame, inflater, container, savedInstanceState));
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        l.whenReady(null, new OnResumeTask(l));
    }

    @Override
    public void onPause() {
        l.whenReady(null, new OnPauseTask(l));
        super.onPause();
    }
}
