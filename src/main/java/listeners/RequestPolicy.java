/*
 * Holds no state, so the single DEFAULT instance can serve every request; each error is logged
 * with its stack trace under the getRoutePolyLines tag.
 */
package listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the line-trace requests: a route line that cannot be fetched is only logged.
 */
public final class RequestPolicy implements Response.ErrorListener {
    public static final RequestPolicy DEFAULT = new RequestPolicy();

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("getRoutePolyLines", "onErrorResponse", error);
    }
}
