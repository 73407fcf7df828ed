/*
 * Mirrors the daily reminder switch onto the settings screen. When checked, the time text and edit
 * icon turn black and the icon gets a SettingsClickListener with selector 0. When unchecked, both
 * turn gray and the icon loses its click handler. Either way the new state is saved as
 * DAILY_REMAINDER_ALLOWED in the activity's preferences.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.graphics.Color
import android.widget.CompoundButton

import androidx.core.content.ContextCompat

class DailyReminderListener(
    private val activity: SettingsActivity
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            activity.timeText!!.setTextColor(
                ContextCompat.getColor(activity, R.color.black)
            )
            activity.editIcon!!.setColorFilter(
                ContextCompat.getColor(activity, R.color.black)
            )

            activity.editIcon!!.setOnClickListener(SettingsClickListener(0, activity))

            // preferences is lateinit, so a check change fired before SettingsActivity assigns it
            // would throw.
            with(activity.preferences.edit()) {
                putBoolean("DAILY_REMAINDER_ALLOWED", true)
                apply()
            }

        } else {
            activity.timeText!!.setTextColor(Color.GRAY)
            activity.editIcon!!.setColorFilter(Color.GRAY)
            activity.editIcon!!.setOnClickListener(null)

            with(activity.preferences.edit()) {
                putBoolean("DAILY_REMAINDER_ALLOWED", false)
                apply()
            }
        }
    }
}
