/*
 * AdMob full-screen callback for TicToc: once the ad is shown, the held reference is cleared. On
 * dismissal, lastAdNetwork becomes ADMOB and interstitialAd reloads with config1.
 */
package com.jalmenex.puzzlegame.brainmaster.ticktocktoe

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class TicTocFullScreenCallback(private val ticToc: TicToc) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        ticToc.lastAdNetwork = "ADMOB"
        ticToc.interstitialAd.loadAd(ticToc.config1)
    }

    override fun onAdShowedFullScreenContent() {
        ticToc.admobInterstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {}
}
