/*
 * Load callback that records the result of a rewarded-ad request in ConsentManager's shared fields
 * and logs it under Result's log tag.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.util.Log
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdCallback(val result: Result) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // A failure also drops any ad stored earlier, so a stale ad is not kept after a failed
        // reload.
        ConsentManager.rewardedAd = null
        // Both outcomes clear rewardedLoading, so the flag never stays set once a request has
        // ended.
        ConsentManager.rewardedLoading = false
        Log.d(result.logTag, "onAdFailedToLoad: ${adError.message}")
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        ConsentManager.rewardedAd = rewardedAd
        ConsentManager.rewardedLoading = false
        Log.d(result.logTag, "onAdLoaded: ")
    }
}
