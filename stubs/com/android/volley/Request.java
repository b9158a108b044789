// Stand-in for Volley's Request: one HTTP call with its tag, retry policy and error listener.
package com.android.volley;

public abstract class Request<T> {
    public final int method;
    public final String url;
    public final Response.ErrorListener errorListener;
    public Object tag;
    public DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(2500, 1, 1f);
    public boolean shouldRetryServerErrors;
    public volatile boolean canceled;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public Request<T> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Request<T> setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public Request<T> setShouldRetryServerErrors(boolean shouldRetryServerErrors) {
        this.shouldRetryServerErrors = shouldRetryServerErrors;
        return this;
    }

    public void cancel() {
        canceled = true;
    }

    // The request body, or null for none.
    public abstract byte[] getBody();

    // Turns the reply text into the response; throws when it cannot.
    public abstract T parseResponse(String text) throws Exception;

    public abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
