/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging, see
 * FirebaseMessagingService). Read from a Bundle: "from" and "message_id" are the sender and id, an
 * optional Bundle "notification" holds "title", "body" and "tag", and every other string entry is
 * the message's data.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getMessageId() {
        return bundle.getString("message_id");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.equals("from") && !key.equals("message_id")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification getNotification() {
        Bundle notification = bundle.getBundle("notification");
        return notification == null ? null : new Notification(notification);
    }

    public static class Notification {
        private final Bundle bundle;

        Notification(Bundle bundle) {
            this.bundle = bundle;
        }

        public String getTitle() {
            return bundle.getString("title");
        }

        public String getBody() {
            return bundle.getString("body");
        }

        public String getTag() {
            return bundle.getString("tag");
        }
    }
}
