package com.jalmenex.puzzlegame.brainmaster;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.jalmenex.puzzlegame.brainmaster.splashscreen.LauncherActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shows incoming push messages as notifications that open LauncherActivity.
 */
public class FirebaseNotification extends FirebaseMessagingService {
    public static final AtomicInteger notificationCounter = DailyNotification.notificationCounter;

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages without a notification or its channel id post nothing.
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getChannelId() != null) {
            String title = remoteMessage.getNotification().getTitle();
            String body = remoteMessage.getNotification().getBody();
            String channelId = remoteMessage.getNotification().getChannelId();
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
            // From Android 12 a PendingIntent must say whether it is mutable, or creating it throws.
            PendingIntent activity = PendingIntent.getActivity(this, 0, intent,
                    Build.VERSION.SDK_INT >= 31 ? 134217728 | PendingIntent.FLAG_IMMUTABLE : 134217728);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, targetChannelId);
            builder.setSmallIcon(R.drawable.notification_logo);
            builder.setColor(Color.parseColor("#fd0000"));
            builder.setContentTitle(title);
            builder.setContentText(body);
            builder.setShowWhen(true);
            builder.setAutoCancel(true);
            builder.setContentIntent(activity);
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
            // Ids count up from 1 per process on the counter DailyNotification uses too, so a push
            // never replaces a reminder.
            NotificationManagerCompat.from(this).notify(notificationCounter.incrementAndGet(), builder.build());
        }
    }

    /**
     * A new token is only logged; it is neither stored nor sent anywhere.
     */
    @Override
    public final void onNewToken(String str) {
        Log.i("TOKEN1", "onNewToken");
    }
}
