/*
 * Reacts to the dark theme switch in SettingsActivity by storing "dark" or "light" under
 * DARK_THEME_NEW and then setting the AppCompat default night mode to match. A checked switch maps
 * to the dark mode and an unchecked one to the light mode. The mode is applied app-wide through
 * AppCompatDelegate.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.os.Build
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate

class DarkThemeSwitchListener(@JvmField val settingsActivity: SettingsActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // The string stored here is the same literal that the branches below compare, so
            // "dark" leads to mode 2.
            androidx.lifecycle.f0.i(settingsActivity).edit().putString("DARK_THEME_NEW", "dark").apply()
            if ("dark" == "light") {
                AppCompatDelegate.setDefaultNightMode(1)
            } else if ("dark" == "dark") {
                // 2 is AppCompatDelegate.MODE_NIGHT_YES, which uses dark resources whatever the
                // system setting is.
                AppCompatDelegate.setDefaultNightMode(2)
            } else if (Build.VERSION.SDK_INT >= 29) {
                // -1 is MODE_NIGHT_FOLLOW_SYSTEM, gated to API 29 and newer; older releases get 3,
                // MODE_NIGHT_AUTO_BATTERY.
                AppCompatDelegate.setDefaultNightMode(-1)
            } else {
                AppCompatDelegate.setDefaultNightMode(3)
            }
        } else {
            androidx.lifecycle.f0.i(settingsActivity).edit().putString("DARK_THEME_NEW", "light").apply()
            if ("light" == "light") {
                // 1 is MODE_NIGHT_NO, which forces the light theme.
                AppCompatDelegate.setDefaultNightMode(1)
            } else if ("light" == "dark") {
                AppCompatDelegate.setDefaultNightMode(2)
            } else if (Build.VERSION.SDK_INT >= 29) {
                AppCompatDelegate.setDefaultNightMode(-1)
            } else {
                AppCompatDelegate.setDefaultNightMode(3)
            }
        }
    }
}
