/*
 * Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps, see
 * SupportMapFragment): a marker placed on the map.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.title = options.title;
    }
}
