/*
 * Follows a full-screen ad for a Result screen. On dismissal it clears the shared rewarded ad and,
 * if the screen is still active, shows the booster dialog with the amount held in amountRef.
 * Failures and starts are only logged.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class RewardAdCallback(
    private val result: Result,
    private val amountRef: Ref.IntRef
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        // Cleared first, so later checks of ConsentManager.rewardedAd see no loaded ad.
        ConsentManager.rewardedAd = null
        if (result.isActive) {
            result.lifecycleScope.launch {
                // amountRef.element is read when the coroutine runs, so the latest stored amount
                // is used.
                result.gameName?.let { Result.showBoosterDialog(result, it, amountRef.element) }
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        Log.d(result.logTag, "onAdFailedToShowFullScreenContent: " + p0.message)

    }

    override fun onAdShowedFullScreenContent() {
        Log.d(result.logTag, "onAdShowedFullScreenContent: ")
    }
}
