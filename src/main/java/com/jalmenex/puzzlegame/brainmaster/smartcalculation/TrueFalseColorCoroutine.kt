/*
 * After 200 ms, colours the fourth card green and its text white, since -1 is opaque white as an
 * ARGB int.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import androidx.core.content.ContextCompat
import com.jalmenex.puzzlegame.brainmaster.R
import kotlinx.coroutines.delay

internal suspend fun MathGamesActivity.trueFalseColorCoroutine() {
    delay(200)
    binding.fourthCard.setCardBackgroundColor(ContextCompat.getColor(
        this,
        R.color.Green
    ))
    binding.fourthText.setTextColor(-1)
}
