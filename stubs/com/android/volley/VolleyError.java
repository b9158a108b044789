// Stand-in for Volley's VolleyError: a failed request, with the HTTP status when there was one (else 0).
package com.android.volley;

public class VolleyError extends Exception {
    public final int statusCode;

    public VolleyError(String message, int statusCode, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}
