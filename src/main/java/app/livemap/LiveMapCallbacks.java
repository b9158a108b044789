/*
 * Routes the live map's asynchronous results back into the owning LiveMapFragment. A last-known
 * location starts the nearby-stop search, and a stop-details reply yields the internal StopId that
 * fetchSchedule needs. Request errors and detours become status messages, and camera idle shows
 * the search-area prompt. One class implements all five callback interfaces, so the same type is
 * registered wherever the fragment needs any of them.
 */
package app.livemap;

import android.content.IntentSender;
import android.location.Location;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.android.gms.maps.GoogleMap;

public final class LiveMapCallbacks
    implements OnSuccessListener, Response.Listener, GoogleMap.OnCameraIdleListener, OnFailureListener, Response.ErrorListener
{

    /**
     * Every callback writes back through this fragment; nothing else is kept between calls.
     */
    public final LiveMapFragment owner;

    @Override
    public void onSuccess(Object obj)
    {
        Location loc = (Location)obj;
        // The last known location may be absent, and then no stop search runs.
        if(loc != null)
            owner.showClosestStops(loc);
    }

    // Status code 6 means the location settings can be resolved by the user
    @Override
    public void onFailure(Exception exception)
    {
        // The resolution starts with request code 0; if its intent cannot be sent, the failure is
        // dropped silently.
        if(((com.google.android.gms.common.api.ApiException) (exception)).status.statusCode == 6)
            try {
                ((com.google.android.gms.common.api.ResolvableApiException) (exception)).startResolutionForResult(owner.getActivity(), 0);
            }
            catch(IntentSender.SendIntentException sendintentexception) { }
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        String str;
        if(volleyerror instanceof TimeoutError)
        {
            Log.e("getScheduleData", "onErrorResponse::TimeoutError", volleyerror);
            str = "LTC servers not responding, please try again!";
        } else
        {
            Log.e("getScheduleData", "onErrorResponse", volleyerror);
            str = "Error retrieving data from LTC servers!";
        }
        // false keeps the previous stop's schedule and markers on screen behind the message.
        owner.showStatus(str, false);
    }

    @Override
    public void onResponse(Object obj)
    {
        JSONObject stopDetails = (JSONObject)obj;
        try
        {
            // Expected shape: result[0].StopDetails[0].StopId. The schedule request takes that
            // StopId, not the public stop number.
            JSONArray jsonArr = stopDetails.getJSONArray("result");
            JSONObject resp = jsonArr.getJSONObject(0);
            if(resp.has("StopDetails"))
            {
                JSONArray jsonArr2 = resp.getJSONArray("StopDetails");
                owner.fetchSchedule(jsonArr2.getJSONObject(0).get("StopId").toString());
            } else
            {
                // true clears the previous stop's schedule, markers and polylines, since this stop
                // has no times to show.
                owner.showStatus("This stop is on detour/not active!", true);
            }
        }
        catch(Exception e)
        {
            Log.e("getStopIdFromStopNumber", "onResponse", e);
            owner.showStatus("Error parsing stop data from LTC servers!", false);
        }
    }

    // The camera came to rest: "Search this area" shows, then fades out.
    @Override
    public void onCameraIdle()
    {
        // Alpha is restored because an earlier fade left the view at 0.
        owner.searchAreaView.setAlpha(1.0F);
        owner.searchAreaView.setVisibility(View.VISIBLE);
        new Thread(new FadeOutRunnable(owner, 0)).start();
    }

    /**
     * The int argument is not stored.
     */
    public LiveMapCallbacks(LiveMapFragment livemapfragment, int i)
    {
        owner = livemapfragment;
    }
}
