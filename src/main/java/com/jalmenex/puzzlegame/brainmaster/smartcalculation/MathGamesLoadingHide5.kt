/*
 * Waits 300 ms, then takes the loading animation view out of the layout.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.view.View

private suspend fun MathGamesLoadingHide5(activity: MathGamesActivity) {
    // Suspends the coroutine instead of blocking the thread.
    kotlinx.coroutines.delay(300L)
    activity.binding.animationView.visibility = View.GONE
}
