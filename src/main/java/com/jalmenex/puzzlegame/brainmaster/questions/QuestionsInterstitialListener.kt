/*
 * Keeps the interstitialRequested flag of QuestionsViewpager in step with IronSource interstitial
 * load results; callbacks not tied to loading do nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener

class QuestionsInterstitialListener(val viewpager: QuestionsViewpager) :
    InterstitialListener {
    override fun onInterstitialAdReady() {
        viewpager.apply {
            interstitialRequested = false
        }
    }

    override fun onInterstitialAdLoadFailed(ironSourceError: IronSourceError) {
        viewpager.apply {
            interstitialRequested = false
        }
    }

    override fun onInterstitialAdOpened() {

    }

    /**
     * A new load starts as soon as an ad closes. The flag then stays true until that load reports
     * ready or failed.
     */
    override fun onInterstitialAdClosed() {
        IronSource.loadInterstitial()
        viewpager.apply {
            interstitialRequested = true
        }


    }

    override fun onInterstitialAdShowSucceeded() {
    }

    override fun onInterstitialAdShowFailed(ironSourceError: IronSourceError) {
    }

    override fun onInterstitialAdClicked() {
    }
}
