/*
 * Turns a latitude/longitude pair into a formatted address through the Google Geocoding web
 * service, called with the Ion HTTP library, and passes that address to a Tracker's logEvent.
 * start stores the coordinates, the application context and a weak reference to the tracker in
 * static fields before queuing the job. onHandleWork and the asynchronous callback read these from
 * the statics, not from the intent. The request completes asynchronously, so onHandleWork returns
 * before the address arrives.
 */
package com.syrovex.digital.payApp.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.koushikdutta.async.future.FutureCallback;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.Tracker;
import com.syrovex.digital.payApp.util.SensitiveParams;

import okhttp3.MediaType;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ReverseGeocodeService extends JobIntentService implements SensitiveParams {


    /**
     * Held weakly so a pending lookup does not keep the tracker alive; if the tracker has been
     * collected, the address is dropped.
     */
    private static WeakReference<Tracker> callback;
    private static double longitude;
    private static double latitude;

    static {
        MediaType.parse("application/json; charset=utf-8");
    }

    private static Context context;

    public static void start(Context context, Intent intent, Tracker callback, double longitude, double latitude) {
        ReverseGeocodeService.callback = new WeakReference<>(callback);
        ReverseGeocodeService.longitude = longitude;
        ReverseGeocodeService.latitude = latitude;
        // The application context is kept so the static field does not hold on to the caller's
        // component.
        ReverseGeocodeService.context = context.getApplicationContext();
        // Enqueued last so the static fields are already set when the job can run.
        JobIntentService.enqueueWork(context, ReverseGeocodeService.class, 2543, intent);
    }

    // The first argument is not used by the request.
    public static void reverseGeocode(String value, final double longitude, final double latitude) throws UnsupportedEncodingException {
        com.koushikdutta.ion.builder.LoadBuilder builder = com.koushikdutta.ion.Ion.with(context);
        // Latitude comes first in the query: for longitude 3.5 and latitude 51.2 it reads
        // latlng=51.2,3.5.
        builder.load("https://maps.googleapis.com/maps/api/geocode/json?latlng="+ latitude + "," + longitude +"&key=YOUR_GOOGLE_MAPS_API_KEY");
        ((com.koushikdutta.ion.builder.GsonFutureBuilder)builder).asJsonObject().setCallback(new FutureCallback<JsonObject>() {
            @Override
            public void onCompleted(Exception e, JsonObject result) {
                // No result when the request failed
                if (result == null) {
                    return;
                }
                String jsonElement = result.toString();
                try {
                    Logger.log("I", "GoogleReverseAPI address " + jsonElement);
                    JsonArray results = result.getAsJsonArray("results");
                    // Only the first result is used; an empty results array throws here, the catch
                    // below swallows it, and logEvent is not called.
                    String jsonObject = results.get(0).toString();
                    JSONObject json_data = new JSONObject(jsonObject);
                    String addressName = json_data.getString("formatted_address");
                    Tracker tracker = callback.get();
                    if (tracker != null) tracker.logEvent(addressName);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

        });
    }

    @Override
    public void onHandleWork(Intent intent) {

        try {
            String value = "CgB6e3x9rGTK6H5sNjKLAhg55CjCOgEK1MuDgiMSsIp6Twtlx9tGrzDXeK9B0fh8fGvKBpG9iau/Dgh6QQrXqonw";
            reverseGeocode(value, ReverseGeocodeService.longitude, ReverseGeocodeService.latitude);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Logger.log("I", "HuaweiReverseGeocoding Error" + e.toString());
        }
    }
}
