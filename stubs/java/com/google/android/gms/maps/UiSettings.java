/*
 * Stand-in for com.google.android.gms.maps.UiSettings (play-services-maps, see SupportMapFragment):
 * the map's control switches.
 */
package com.google.android.gms.maps;

/**
 * Each setter only stores its flag, which nothing here reads, whereas the real UiSettings shows or
 * hides that control on the map.
 */
public final class UiSettings {
    private boolean myLocationButtonEnabled = true;
    private boolean compassEnabled = true;
    private boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
