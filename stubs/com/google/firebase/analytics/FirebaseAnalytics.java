// Stand-in for Firebase Analytics: logEvent writes the event and its parameters to the log
// (tag "FirebaseAnalytics"); nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    /**
     * The context is ignored: one shared instance exists from class load, whereas the real SDK
     * sets up its instance from the context.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder text = new StringBuilder(name);
        if (params != null) {
            for (String key : params.keySet()) text.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.i("FirebaseAnalytics", text.toString());
    }

    public static class Event {
        public static final String EARN_VIRTUAL_CURRENCY = "earn_virtual_currency";
        public static final String LOGIN = "login";
        public static final String SPEND_VIRTUAL_CURRENCY = "spend_virtual_currency";
        public static final String UNLOCK_ACHIEVEMENT = "unlock_achievement";
    }

    public static class Param {
        public static final String ACHIEVEMENT_ID = "achievement_id";
        public static final String ITEM_NAME = "item_name";
        public static final String METHOD = "method";
        public static final String VALUE = "value";
        public static final String VIRTUAL_CURRENCY_NAME = "virtual_currency_name";
    }
}
