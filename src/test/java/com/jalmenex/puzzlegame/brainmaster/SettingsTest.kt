/*
 * Checks that SettingsActivity keeps its choices between visits: each test changes a setting on
 * one instance and reads it back on a new one built by settings(). The reminder time goes to the
 * TIME_PREF file and is shown in 12-hour format. The reminder switch also decides whether the time
 * can be edited, and the dark theme switch sets the app-wide night mode through AppCompatDelegate.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.f0
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    @Test
    fun reminderTimePickedIsKeptAndShownOnTheNextVisit() {
        val first = settings()
        // A first visit shows 06:00 PM before any time is picked.
        assertEquals("06:00 PM", first.timeText!!.text.toString())
        first.editIcon!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        first.timePicker!!.hour = 7
        first.timePicker!!.minute = 5
        first.submitButton!!.performClick()
        // One second of looper time lets the submit's work finish before the text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Hour 7 and minute 5 show as 07:05 AM, and HOUR and MINUTE keep 7 and 5 as ints.
        assertEquals("07:05 AM", first.timeText!!.text.toString())
        val prefs = first.getSharedPreferences("TIME_PREF", Context.MODE_PRIVATE)
        assertEquals(7, prefs.getInt("HOUR", -1))
        assertEquals(5, prefs.getInt("MINUTE", -1))
        assertEquals("07:05 AM", settings().timeText!!.text.toString())
    }

    @Test
    fun reminderSwitchedOffIsKeptAndDisablesTheTimeEdit() {
        val first = settings()
        assertTrue(first.dailyReminderSwitch!!.isChecked)
        first.dailyReminderSwitch!!.performClick()
        // Switching the reminder off removes the edit icon's click listener, so no time can be
        // picked while reminders are off.
        assertFalse(first.editIcon!!.hasOnClickListeners())
        val second = settings()
        assertFalse(second.dailyReminderSwitch!!.isChecked)
        assertFalse(second.editIcon!!.hasOnClickListeners())
    }

    @Test
    fun darkThemeChoiceIsKeptAndAppliedAlsoWhereAnOlderScreenIsRestored() {
        val older = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val screen = settings()
        // No idling after the clicks: the night mode change queues a recreate of every activity
        // that earlier tests left alive in this sandbox, and Robolectric fails on some of them.
        screen.darkThemeSwitch!!.performClick()
        assertEquals("dark", f0.g(screen))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The older screen comes back from its saved state (switch off) and must show the choice.
        val state = Bundle().also { older.saveInstanceState(it) }
        val restored = Robolectric.buildActivity(SettingsActivity::class.java).create(state).start()
            .restoreInstanceState(state).get()
        assertTrue(restored.darkThemeSwitch!!.isChecked)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        restored.darkThemeSwitch!!.performClick()
        // Turning the restored switch off stores "light" and sets MODE_NIGHT_NO.
        assertEquals("light", f0.g(screen))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
