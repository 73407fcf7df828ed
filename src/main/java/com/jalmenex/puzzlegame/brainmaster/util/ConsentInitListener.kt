/*
 * Once the Mobile Ads SDK reports that it has initialized, this listener starts one rewarded-ad
 * load on the main thread. It records the outcome in ConsentManager's shared fields. On success
 * the ad goes into rewardedAd, where showRewardedAd finds it. On failure rewardedAd is cleared.
 * Either way it resets rewardedLoading, which loadRewardedAd set to true.
 */
package com.jalmenex.puzzlegame.brainmaster.util

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConsentInitListener(private val context: Context, private val manager: ConsentManager): OnInitializationCompleteListener {
    override fun onInitializationComplete(p0: InitializationStatus) {
        Log.i("CONSEN1_CONSENTMANAGER", "Init Successful")
        // The initialization status argument is only logged as a fixed message and is never
        // inspected, so the load starts whatever each adapter reported.
        GlobalScope.launch(Dispatchers.Main) {
            val rewardedAdLoadListener = object : RewardedAdLoadCallback(){
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    ConsentManager.rewardedAd = null
                    ConsentManager.rewardedLoading = false
                    Log.i("CONSEN1_CONSENTMANAGER", p0.message)
                }

                override fun onAdLoaded(p0: RewardedAd) {
                    ConsentManager.rewardedAd = p0
                    ConsentManager.rewardedLoading = false
                    Log.i("CONSEN1_CONSENTMANAGER", "Ad loaded")
                }
            }
            manager.loadRewardedAd(context, rewardedAdLoadListener)
        }
    }
}
