/*
 * After 200 ms, colours the second card green and its text white, since -1 is opaque white as an
 * ARGB int.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import androidx.core.content.ContextCompat
import com.jalmenex.puzzlegame.brainmaster.R
import kotlinx.coroutines.delay

internal suspend fun MathGamesActivity.trueFalseTextCoroutine() {
    delay(200)
    binding.secondCard.setCardBackgroundColor(ContextCompat.getColor(
        this,
        R.color.Green
    ))
    binding.secondText.setTextColor(-1)

}
