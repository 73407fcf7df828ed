/*
 * Pauses 300 ms without blocking, then hides the activity's animation view.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.view.View

private suspend fun MathGamesLoadingHide7(activity: MathGamesActivity) {
    kotlinx.coroutines.delay(300L)
    // Views must be changed on the main thread, so call this from a main-dispatcher coroutine.
    activity.binding.animationView.visibility = View.GONE
}
