package com.jalmenex.puzzlegame.brainmaster

import android.content.Context
import android.os.Looper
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
        assertEquals("06:00 PM", first.timeText!!.text.toString())
        first.editIcon!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        first.timePicker!!.hour = 7
        first.timePicker!!.minute = 5
        first.submitButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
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
        assertFalse(first.editIcon!!.hasOnClickListeners())
        val second = settings()
        assertFalse(second.dailyReminderSwitch!!.isChecked)
        assertFalse(second.editIcon!!.hasOnClickListeners())
    }
}
