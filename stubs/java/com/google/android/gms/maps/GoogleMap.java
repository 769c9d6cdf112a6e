/*
 * Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps, see SupportMapFragment).
 * It keeps the markers and the camera; moving the camera tells the move-started and then the idle
 * listener, each posted to the main thread as the real map does once it has drawn.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2.0f);
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnCameraIdleListener onCameraIdleListener;

    GoogleMap() {
    }

    /**
     * Only keeps the marker in a list, while the library's map also draws it.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        handler.post(() -> {
            if (onCameraMoveStartedListener != null) onCameraMoveStartedListener.onCameraMoveStarted(REASON_DEVELOPER_ANIMATION);
        });
        handler.post(() -> {
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        });
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }
}
