package com.jalmenex.puzzlegame.brainmaster;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.d0;
import androidx.core.app.u;

import com.jalmenex.puzzlegame.brainmaster.splashscreen.LauncherActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shows incoming push messages as notifications that open LauncherActivity.
 */
public class FirebaseNotification extends FirebaseMessagingService {
    public static final AtomicInteger notificationCounter = new AtomicInteger(0);

    @Override
    public final void d(com.google.firebase.messaging.v remoteMessage) {
        // Messages without H() or its c post nothing.
        if (remoteMessage.H() != null && remoteMessage.H().c != null) {
            String title = remoteMessage.H().a;
            String body = remoteMessage.H().b;
            String channelId = remoteMessage.H().c;
            String[] channelIds = new String[]{"Channel_id_1"};
            String targetChannelId;
            // Only "Channel_id_1" is used as sent; any other value falls back to the app's default
            // channel id.
            if (channelId.equals(channelIds[0])) {
                targetChannelId = channelIds[0];
            } else {
                targetChannelId = getString(R.string.default_notification_channel_id);
            }
            Log.d("msg1", "onMessageReceived: " + channelId);
            Intent intent = new Intent(this, LauncherActivity.class);
            intent.addFlags(67108864);
            PendingIntent activity = PendingIntent.getActivity(this, 0, intent, 134217728);
            u builder = new u(this, targetChannelId);
            builder.s.icon = R.drawable.notification_logo;
            builder.o = Color.parseColor("#fd0000");
            builder.e = u.b(title);
            builder.f = u.b(body);
            builder.k = true;
            builder.c(true);
            builder.g = activity;
            CharSequence[] channelNames = new CharSequence[]{"Important Updates"};
            String defaultChannelName = "Default";
            // Both channels are created on every message from API 26, so whichever one was picked
            // exists before posting.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel notificationChannel = new NotificationChannel(channelIds[0], channelNames[0], 3);
                NotificationManager notificationManager = (NotificationManager) getSystemService(NotificationManager.class);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                String defaultChannelId = getString(R.string.default_notification_channel_id);
                NotificationChannel notificationChannel2 = new NotificationChannel(defaultChannelId, defaultChannelName, 3);
                NotificationManager notificationManager2 = (NotificationManager) getSystemService(NotificationManager.class);
                if (notificationManager2 != null) {
                    notificationManager2.createNotificationChannel(notificationChannel2);
                }
            }
            // Ids count up from 1 per process; DailyNotification keeps its own counter over the
            // same range.
            new d0(this).b(notificationCounter.incrementAndGet(), builder.a());
        }
    }

    /**
     * A new token is only logged; it is neither stored nor sent anywhere.
     */
    @Override
    public final void e(String str) {
        Log.i("TOKEN1", "onNewToken");
    }
}
