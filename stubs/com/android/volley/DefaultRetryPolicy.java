// Stand-in for Volley's DefaultRetryPolicy: timeout per attempt, retries, and how the timeout grows.
package com.android.volley;

public class DefaultRetryPolicy {
    public final int timeoutMs;
    public final int maxRetries;
    public final float backoff;

    public DefaultRetryPolicy(int timeoutMs, int maxRetries, float backoff) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.backoff = backoff;
    }
}
