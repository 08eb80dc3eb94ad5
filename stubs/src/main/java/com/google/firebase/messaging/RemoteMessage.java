// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging is not served; push is a service).
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/** A push message: its data pairs and optional notification title and body. */
public class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    /** Stand-in constructor: the message a test or the stand-in server delivers. */
    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data == null ? new HashMap<>() : new HashMap<>(data);
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
