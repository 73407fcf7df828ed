/*
 * Suspends 200 ms, then calls resetSignViews; it must run inside a coroutine.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import kotlinx.coroutines.delay

internal suspend fun MathGamesActivity.signDelayCoroutine() {
    delay(200)
    resetSignViews()
}
