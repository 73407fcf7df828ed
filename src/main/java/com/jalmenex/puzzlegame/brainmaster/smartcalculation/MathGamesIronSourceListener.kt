/*
 * Listens to an IronSource interstitial for MathGamesActivity. A closed ad and a failed show end
 * the same way: the activity finishes and nextGame, when set, launches with nextGameExtra, so the
 * player moves on whether or not the ad appears.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.util.Log
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener

class MathGamesIronSourceListener(private val activity: MathGamesActivity) : InterstitialListener {
    override fun onInterstitialAdReady() {}
    override fun onInterstitialAdLoadFailed(error: IronSourceError) {
        // A failed load only logs the message and code under the ironsource_interstitial tag; the
        // player stays on the current screen.
        Log.e("ironsource_interstitial", error.errorMessage)
        Log.e("ironsource_interstitial", error.errorCode.toString())
    }

    override fun onInterstitialAdOpened() {}
    override fun onInterstitialAdClosed() {
        activity.finish()
        activity.nextGame?.let { activity.launchGame(it, activity.nextGameExtra) }
    }

    override fun onInterstitialAdShowSucceeded() {}
    override fun onInterstitialAdShowFailed(error: IronSourceError) {
        activity.finish()
        activity.nextGame?.let { activity.launchGame(it, activity.nextGameExtra) }
    }

    override fun onInterstitialAdClicked() {}
}
