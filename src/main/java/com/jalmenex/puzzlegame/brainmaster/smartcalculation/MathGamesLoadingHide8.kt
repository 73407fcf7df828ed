/*
 * Removes the loading animation from view once a 300 ms delay has passed.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.view.View

private suspend fun MathGamesLoadingHide8(activity: MathGamesActivity) {
    kotlinx.coroutines.delay(300L)
    activity.binding.animationView.visibility = View.GONE
}
