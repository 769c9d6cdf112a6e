/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging: messages
 * come from Google's servers through Play services). A plain started Service: an intent with action
 * com.google.firebase.MESSAGING_EVENT is handed to onMessageReceived as a RemoteMessage made from
 * its extras, and one with action com.google.firebase.messaging.NEW_TOKEN (extra "token") to
 * onNewToken.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    private static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    private static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGE.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        } else if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
