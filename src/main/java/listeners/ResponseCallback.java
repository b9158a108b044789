/*
 * Holds no state, so DEFAULT is shared; errors go to the log with their stack trace under the
 * getBusPositions tag, the tag the vehicle reply's parse errors also use.
 */
package listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the vehicle-info requests: a failed bus position is only logged, the other
 * buses and the schedule stay.
 */
public final class ResponseCallback implements Response.ErrorListener {
    public static final ResponseCallback DEFAULT = new ResponseCallback();

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("getBusPositions", "onErrorResponse", error);
    }
}
