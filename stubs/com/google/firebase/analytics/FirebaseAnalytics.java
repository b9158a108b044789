// Stand-in for Firebase Analytics' FirebaseAnalytics: logs each event and keeps it in a list.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    static FirebaseAnalytics instance;

    // Every event logged, e.g. "select_item content_type=Trip Saved".
    public static final List<String> events = new ArrayList<>();

    public final Recorder a = new Recorder();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.f(null, name, params, false, true, null);
    }

    // The measurement client that LiveUtilities calls directly.
    public static class Recorder {
        public void f(String origin, String name, Bundle params, boolean b1, boolean b2, Long timestamp) {
            // Events only become text in the static list and Logcat, while Firebase Analytics
            // would validate them and queue them for upload.
            StringBuilder event = new StringBuilder(name);
            if (params != null) {
                for (String key : params.keySet()) {
                    event.append(' ').append(key).append('=').append(params.get(key));
                }
            }
            synchronized (events) {
                events.add(event.toString());
            }
            Log.i("FirebaseAnalytics", "Logging event: " + event);
        }
    }
}
