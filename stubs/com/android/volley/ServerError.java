// Stand-in for Volley's ServerError: the server answered with a 5xx status.
package com.android.volley;

public class ServerError extends VolleyError {
    public ServerError(int statusCode) {
        super("Server error " + statusCode, statusCode, null);
    }
}
