// Stand-in for Volley's TimeoutError: the connect or read timeout of the retry policy ran out.
package com.android.volley;

public class TimeoutError extends VolleyError {
    public TimeoutError(Throwable cause) {
        super("Timed out", 0, cause);
    }
}
