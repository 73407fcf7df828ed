// Stand-in for Firebase Cloud Messaging's RemoteMessage: a message Bundle whose notification part
// is read from the keys "gcm.notification.title", "gcm.notification.body" and
// "gcm.notification.android_channel_id".
package com.google.firebase.messaging;

import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The notification part, or null for a data-only message. */
    @Nullable
    public Notification getNotification() {
        Notification n = new Notification(bundle.getString("gcm.notification.title"),
                bundle.getString("gcm.notification.body"), bundle.getString("gcm.notification.android_channel_id"));
        return n.title == null && n.body == null && n.channelId == null ? null : n;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String channelId;

        Notification(String title, String body, String channelId) {
            this.title = title;
            this.body = body;
            this.channelId = channelId;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getBody() {
            return body;
        }

        @Nullable
        public String getChannelId() {
            return channelId;
        }
    }
}
