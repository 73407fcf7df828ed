/*
 * Hides the activity's loading animation after a short 300 ms pause.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.view.View

private suspend fun MathGamesLoadingHide3(activity: MathGamesActivity) {
    kotlinx.coroutines.delay(300L)
    // GONE also frees the view's layout space, unlike INVISIBLE.
    activity.binding.animationView.visibility = View.GONE
}
