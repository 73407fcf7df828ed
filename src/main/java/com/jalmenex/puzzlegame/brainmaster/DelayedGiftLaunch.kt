/*
 * Waits 300 ms, hides `RewardReferral`'s loading overlay, then opens `GiftAnimation_Activity`. It
 * must run inside a coroutine on the main thread.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.content.Intent
import android.view.View
import kotlinx.coroutines.delay

suspend fun delayedGiftLaunch(referral: RewardReferral) {
    delay(300)
    referral.binding.loadingLayout.root.visibility = View.GONE
    referral.startActivity(Intent(referral.applicationContext, GiftAnimation_Activity::class.java))
}
