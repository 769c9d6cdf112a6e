package com.syrovex.digital.payApp.api.client;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syrovex.digital.payApp.SoloApplication;

/**
 * Connection state for the screens that talk to the payments API.
 */
public class ApiClient {

    /**
     * Screens that receive a payment push directly from the API client implement this.
     */
    public interface ApiListener {
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean isOnline() {
        SoloApplication app = SoloApplication.getInstance();
        if (app == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
