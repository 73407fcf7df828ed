/*
 * Keeps MathGamesActivity.interstitialAd in step with the latest load: the loaded ad is stored on
 * success and the field is set to null on failure.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class MathGamesAdLoadCallback(private val activity: MathGamesActivity) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        activity.interstitialAd = interstitialAd
    }
    /**
     * Nulling here also drops any ad held from an earlier successful load.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        activity.interstitialAd = null
    }
}
