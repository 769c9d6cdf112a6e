/*
 * Stand-in for com.google.android.gms.location.LocationServices (play-services-location: the fused
 * provider lives in Google Play services, which is not here). See FusedLocationProviderClient.
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context.getApplicationContext());
    }
}
