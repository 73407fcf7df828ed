/*
 * Waits 200 ms, then refreshes the sign state of the given MathGamesActivity.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import kotlinx.coroutines.delay

object SignClickCoroutine {
    suspend operator fun invoke(activity: MathGamesActivity) {
        delay(200L)
        MathGamesActivity.refreshSignState(activity)
    }
}
