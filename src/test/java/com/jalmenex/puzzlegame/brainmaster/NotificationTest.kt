/*
 * Feeds DailyNotification and FirebaseNotification directly and counts what reaches the
 * NotificationManager. posted re-reads the shadow's notification list on every access, so each
 * assertion sees all notifications posted so far. Each test first sends inputs that must post
 * nothing, then inputs that must post, and then checks titles, texts and channels.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    private val context = RuntimeEnvironment.getApplication()
    private val posted get() = shadowOf(context.getSystemService(NotificationManager::class.java)!!).allNotifications

    @Test
    fun dailyReminderIsPostedUnlessTurnedOffOrWithoutExtras() {
        val receiver = DailyNotification()
        // Nothing is posted for "Notif" false or for an intent without extras. Any extras without
        // "Notif" false still post, as the extra "Other" below shows.
        receiver.onReceive(context, Intent().putExtra("Notif", false))
        receiver.onReceive(context, Intent())
        assertEquals(0, posted.size)
        receiver.onReceive(context, Intent().putExtra("Notif", true))
        receiver.onReceive(context, Intent().putExtra("Other", 1))
        assertEquals(2, posted.size)
        val n = posted[0]
        assertEquals("Remainder!!!", shadowOf(n).contentTitle.toString())
        assertEquals("Default", n.channelId)
    }

    @Test
    fun pushedMessageIsPostedOnItsChannelOrTheDefaultOne() {
        val service = Robolectric.buildService(FirebaseNotification::class.java).create().get()
        fun message(channel: String?) = RemoteMessage(Bundle().apply {
            putString("gcm.notification.title", "Hello")
            putString("gcm.notification.body", "New levels")
            putString("gcm.notification.android_channel_id", channel)
        })
        // A message with no channel id, and an empty message, post nothing.
        service.onMessageReceived(message(null))
        service.onMessageReceived(RemoteMessage(Bundle()))
        assertEquals(0, posted.size)
        service.onMessageReceived(message("Channel_id_1"))
        service.onMessageReceived(message("elsewhere"))
        assertEquals(2, posted.size)
        val channels = posted.map { it.channelId }.toSet()
        // A known channel id is kept, while an unknown one such as "elsewhere" falls back to the
        // default channel, so the two posts use two distinct channels.
        assertEquals(setOf("Channel_id_1", context.getString(R.string.default_notification_channel_id)), channels)
        assertEquals("Hello", shadowOf(posted[0]).contentTitle.toString())
        assertEquals("New levels", shadowOf(posted[0]).contentText.toString())
    }
}
