// Stand-in for Volley's RequestQueue: sends requests with HttpURLConnection on worker threads and
// delivers their replies on the main looper, unless cancelled by then.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};
    static final ExecutorService WORKERS = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "volley-worker");
        t.setDaemon(true);
        return t;
    });

    public final Handler main = new Handler(Looper.getMainLooper());
    public final Set<Request<?>> current = ConcurrentHashMap.newKeySet();

    /**
     * Work starts at once with no cache lookup, unlike Volley, whose queue first needs start() and
     * serves cacheable requests from its cache.
     */
    public <T> Request<T> add(Request<T> request) {
        current.add(request);
        WORKERS.execute(() -> perform(request));
        return request;
    }

    /**
     * A null tag throws NullPointerException from equals(), unlike Volley, which rejects it with
     * IllegalArgumentException.
     */
    public void cancelAll(Object tag) {
        for (Request<?> request : current) {
            if (tag.equals(request.tag)) {
                request.cancel();
            }
        }
    }

    <T> void perform(Request<T> request) {
        T result = null;
        VolleyError error = null;
        if (!request.canceled) {
            try {
                result = request.parseResponse(fetch(request));
            } catch (VolleyError e) {
                error = e;
            } catch (Exception e) {
                error = new VolleyError("Unreadable reply", 0, e);
            }
        }
        T finalResult = result;
        VolleyError finalError = error;
        main.post(() -> {
            current.remove(request);
            if (request.canceled) {
                return;
            }
            if (finalError == null) {
                request.deliverResponse(finalResult);
            } else {
                request.deliverError(finalError);
            }
        });
    }

    // Sends until it succeeds or the retry policy gives up; each retry lengthens the timeout.
    static String fetch(Request<?> request) throws VolleyError {
        int timeout = request.retryPolicy.timeoutMs;
        for (int attempt = 0; ; attempt++) {
            try {
                return send(request, timeout);
            } catch (TimeoutError | ServerError e) {
                boolean retry = e instanceof TimeoutError || request.shouldRetryServerErrors;
                if (!retry || attempt >= request.retryPolicy.maxRetries || request.canceled) {
                    throw e;
                }
                timeout += (int) (timeout * request.retryPolicy.backoff);
            }
        }
    }

    static String send(Request<?> request, int timeout) throws VolleyError {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(request.url).openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod(METHODS[request.method]);
            byte[] body = request.getBody();
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = conn.getResponseCode();
            if (status >= 500) {
                throw new ServerError(status);
            }
            // Any other non-2xx status becomes a plain VolleyError and is never retried, unlike
            // Volley, which reports 4xx as ClientError and retries 401 and 403 as
            // AuthFailureError.
            if (status < 200 || status > 299) {
                throw new VolleyError("HTTP " + status, status, null);
            }
            try (InputStream in = conn.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (SocketTimeoutException e) {
            throw new TimeoutError(e);
        } catch (IOException e) {
            throw new VolleyError(e.toString(), 0, e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
