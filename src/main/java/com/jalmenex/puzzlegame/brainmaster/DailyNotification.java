package com.jalmenex.puzzlegame.brainmaster;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.jalmenex.puzzlegame.brainmaster.splashscreen.LauncherActivity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Posts a reminder that opens LauncherActivity when tapped.
 */
public class DailyNotification extends BroadcastReceiver {
    public static final AtomicInteger notificationCounter = new AtomicInteger(0);

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // A missing "Notif" key counts as true; an intent without extras posts nothing.
            if (extras != null && extras.getBoolean("Notif", true)) {
                long currentTimeMillis = System.currentTimeMillis();
                Intent intent2 = new Intent(context, LauncherActivity.class);
                intent2.setFlags(67108864);
                // From Android 12 a PendingIntent must say whether it is mutable, or creating it throws.
                PendingIntent activity = PendingIntent.getActivity(context, 0, intent2,
                        Build.VERSION.SDK_INT >= 31 ? 134217728 | PendingIntent.FLAG_IMMUTABLE : 134217728);
                // Channel id "Default" must match the channel created below.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Default");
                builder.setSmallIcon(R.drawable.notification_logo);
                builder.setColor(Color.parseColor("#fd0000"));
                builder.setContentTitle("Remainder!!!");
                builder.setContentText("It's time to solve questions");
                builder.setShowWhen(true);
                builder.setWhen(currentTimeMillis);
                builder.setAutoCancel(true);
                builder.setContentIntent(activity);
                // From API 26 a notification needs its channel to exist before posting; creating
                // an existing channel again is harmless.
                if (Build.VERSION.SDK_INT >= 26) {
                    CharSequence charSequence = "Daily Remainder";
                    NotificationChannel notificationChannel = new NotificationChannel("Default", charSequence, 4);
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                // Each post takes a new id, so earlier reminders stay instead of being replaced;
                // ids restart at 1 with the process.
                NotificationManagerCompat.from(context).notify(notificationCounter.incrementAndGet(), builder.build());
            }
        }
    }
}
