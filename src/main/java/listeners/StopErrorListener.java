package listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import app.livemap.LiveMapFragment;

// Reports a failed GetStopDetails request in the live map's status line.
public class StopErrorListener implements Response.ErrorListener {
    public final LiveMapFragment fragment;

    public StopErrorListener(LiveMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("getStopIdFromStopNumber", "onErrorResponse", error);
        fragment.showStatus(error instanceof TimeoutError
                ? "LTC servers not responding, please try again!"
                : "Error retrieving data from LTC servers!", false);
    }
}
