/*
 * Holds the default ironSource listener classes for interstitials, rewarded video and the
 * offerwall. Their callbacks either write a debug line under the tag "IronSource", with the error
 * message on failures, or do nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.util

import android.util.Log
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.ironsource.mediationsdk.sdk.OfferwallListener
import com.ironsource.mediationsdk.sdk.RewardedVideoListener

/**
 * The app-wide ironSource listeners that ConsentManager sets before init. They only log: each
 * screen that shows an ironSource ad sets its own listener.
 */
class IronSourceInterstitialListener : InterstitialListener {
    override fun onInterstitialAdReady() {
        Log.d("IronSource", "onInterstitialAdReady")
    }
    override fun onInterstitialAdLoadFailed(error: IronSourceError) {
        Log.d("IronSource", "onInterstitialAdLoadFailed: " + error.errorMessage)
    }
    override fun onInterstitialAdOpened() {}
    override fun onInterstitialAdClosed() {}
    override fun onInterstitialAdShowSucceeded() {}
    /**
     * Show failures are only logged; nothing here retries or loads another ad.
     */
    override fun onInterstitialAdShowFailed(error: IronSourceError) {
        Log.d("IronSource", "onInterstitialAdShowFailed: " + error.errorMessage)
    }
    override fun onInterstitialAdClicked() {}
}

class IronSourceRewardedVideoListener : RewardedVideoListener

class IronSourceOfferwallListener : OfferwallListener {
    /**
     * Only logs the availability flag; nothing here stores it.
     */
    override fun onOfferwallAvailable(available: Boolean) {
        Log.d("IronSource", "onOfferwallAvailable: $available")
    }
    override fun onOfferwallOpened() {}
    override fun onOfferwallShowFailed(error: IronSourceError) {
        Log.d("IronSource", "onOfferwallShowFailed: " + error.errorMessage)
    }
    /**
     * Returns false and adds nothing to any balance; this listener does not handle credits.
     */
    override fun onOfferwallAdCredited(credits: Int, totalCredits: Int, totalCreditsFlag: Boolean): Boolean = false
    override fun onGetOfferwallCreditsFailed(error: IronSourceError) {}
    override fun onOfferwallClosed() {}
}
