/*
 * Hides the animation view 300 ms after being called from a coroutine.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.view.View

private suspend fun MathGamesLoadingHide9(activity: MathGamesActivity) {
    kotlinx.coroutines.delay(300L)
    // If the coroutine is cancelled during the delay, this line never runs and the animation stays
    // visible.
    activity.binding.animationView.visibility = View.GONE
}
