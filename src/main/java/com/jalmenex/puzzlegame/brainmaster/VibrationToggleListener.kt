/*
 * Stores each change of the switch under the boolean key "VIBRATION"; apply() writes it
 * asynchronously and returns nothing.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.widget.CompoundButton
import androidx.lifecycle.f0

class VibrationToggleListener(private val activity: SettingsActivity) : CompoundButton.OnCheckedChangeListener
{
	override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean)
	{
		activity.vibrationSwitch!!
		f0.i(activity).edit().putBoolean("VIBRATION", isChecked).apply()
	}
}
