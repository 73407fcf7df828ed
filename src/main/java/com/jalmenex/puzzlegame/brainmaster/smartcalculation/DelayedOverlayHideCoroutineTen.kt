/*
 * Suspends for 300 ms, then sets animationView to GONE; the caller's coroutine must run on the
 * main thread.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.view.View
import kotlinx.coroutines.delay

class DelayedOverlayHideCoroutineTen(private val activity: MathGamesActivity) {
    suspend fun run() {
        delay(300L)
        activity.binding.animationView.visibility = View.GONE
    }
}
