/*
 * Relays IronSource interstitial callbacks to a GeneralQuestionFragment by switching its
 * isFirstVisit flag and logging load events under the ironSource1 tag.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.util.Log
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener

class InterstitialAdListener2(
    val host: GeneralQuestionFragment
) : InterstitialListener {

    /**
     * The next interstitial is requested as soon as one closes. The flag becomes true only here,
     * while the ready and load-failure callbacks both reset it to false.
     */
    override fun onInterstitialAdClosed() {
        IronSource.loadInterstitial()
        host.isFirstVisit = true
    }

    override fun onInterstitialAdLoadFailed(ironSourceError: IronSourceError) {
        host.isFirstVisit = false
        Log.d("ironSource1", "onInterstitialAdLoadFailed: ${ironSourceError.errorMessage}")
    }

    override fun onInterstitialAdReady() {
        host.isFirstVisit = false
        Log.d("ironSource1", "onInterstitialAdReady")
    }

    /**
     * Click, open and show events need no handling here.
     */
    override fun onInterstitialAdClicked() {}
    override fun onInterstitialAdOpened() {}
    override fun onInterstitialAdShowFailed(ironSourceError: IronSourceError) {}
    override fun onInterstitialAdShowSucceeded() {}
}
