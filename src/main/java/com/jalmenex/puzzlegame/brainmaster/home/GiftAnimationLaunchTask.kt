package com.jalmenex.puzzlegame.brainmaster.home

import android.content.Intent
import com.jalmenex.puzzlegame.brainmaster.GiftAnimation_Activity
import kotlinx.coroutines.delay

/**
 * Coroutine body started from the data-change listener in `Home.addReward3`:
 * waits 300 ms, then opens [GiftAnimation_Activity].
 */
class GiftAnimationLaunchTask(private val home: Home) {

    /**
     * Callable only from a coroutine. If the caller's scope is cancelled during the wait, the
     * activity never opens.
     */
    suspend fun launch() {
        delay(300)
        // The intent uses the application context, but the launch goes through Home itself.
        val intent = Intent(home.applicationContext, GiftAnimation_Activity::class.java)
        home.startActivity(intent)
    }
}
