/*
 * Holds only the fragment. Each failure builds a fresh LiveMapCallbacks from the fragment and 4
 * and passes the error to its onErrorResponse, so nothing carries over between failures.
 */
package listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.livemap.LiveMapCallbacks;
import app.livemap.LiveMapFragment;

// Reports a failed GetStopDetails request in the live map's status line, as the schedule request's does.
public class StopErrorListener implements Response.ErrorListener {
    public final LiveMapFragment fragment;

    public StopErrorListener(LiveMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        new LiveMapCallbacks(fragment, 4).onErrorResponse(error);
    }
}
