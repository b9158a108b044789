// Stand-in for Volley's toolbox.JsonObjectRequest: sends a JSON body and delivers the JSON reply.
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class JsonObjectRequest extends Request<JSONObject> {
    public final JSONObject body;
    public final Response.Listener<JSONObject> listener;

    public JsonObjectRequest(int method, String url, JSONObject body,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.body = body;
        this.listener = listener;
    }

    // POST when there is a body, else GET.
    public JsonObjectRequest(String url, JSONObject body,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this(body == null ? 0 : 1, url, body, listener, errorListener);
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public JSONObject parseResponse(String text) throws Exception {
        // A reply that is not JSON ends as a plain VolleyError in RequestQueue, unlike Volley,
        // which reports it as ParseError.
        return new JSONObject(text);
    }

    @Override
    public void deliverResponse(JSONObject response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
