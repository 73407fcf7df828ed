/*
 * Facebook interstitial listener for MathGamesActivity where only dismissal acts: the activity
 * finishes and nextGame, when non-null, launches with nextGameExtra; every other callback is
 * empty.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener

class MathGamesInterstitialAdListener(private val activity: MathGamesActivity) : InterstitialAdListener {
    override fun onInterstitialDismissed(ad: Ad) {
        activity.finish()
        activity.nextGame?.let { activity.launchGame(it, activity.nextGameExtra) }
    }

    override fun onAdLoaded(ad: Ad) {}
    override fun onAdClicked(ad: Ad) {}
    /**
     * Errors are ignored, so nothing in this listener finishes the activity when the ad fails.
     */
    override fun onError(ad: Ad, adError: AdError) {}
    override fun onInterstitialDisplayed(ad: Ad) {}
    override fun onLoggingImpression(ad: Ad) {}
}
