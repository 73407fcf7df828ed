/*
 * Follows the Google rewarded ad opened from SmartCalculationsActivity: showing and failing are
 * only logged, and on dismissal the shared rewarded ad is cleared and, if a reward was earned, the
 * booster dialog opens with the rolled multiplier.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class SmartCalculationsFullScreenCallback(private val activity: SmartCalculationsActivity, private val multiplier: Ref.IntRef) : FullScreenContentCallback() {
    /**
     * A failed show leaves ConsentManager.rewardedAd in place.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d(activity.logTag, "onAdFailedToShowFullScreenContent: ${adError.message}")
    }
    override fun onAdShowedFullScreenContent() {
        Log.d(activity.logTag, "onAdShowedFullScreenContent: ")
    }
    override fun onAdDismissedFullScreenContent() {
        ConsentManager.rewardedAd = null
        // rewardedLoading is set by RewardEarnedListener2, so closing the ad before the reward
        // opens no dialog.
        if (activity.rewardedLoading) {
            // The coroutine runs on the activity's lifecycle scope and is cancelled if the
            // activity is destroyed.
            activity.lifecycleScope.launch {
                SmartCalculationsActivity.showBoosterDialog(activity, multiplier.element)
            }
        }
    }
}
