package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.content.Intent
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener

class SubtractionInterstitialListener(val subtraction: Subtraction) : InterstitialListener {

    /**
     * Both closing and failing to show lead to Result, so the player reaches it whether or not the
     * ad appears.
     */
    override fun onInterstitialAdClosed() {
        // Called when the interstitial ad is closed
        subtraction.finish()
        val intent = Intent(subtraction, Result::class.java)
        // Result reads this under "SCORE_SUBTRACTION". The value is the score view's current text.
        intent.putExtra("SCORE_SUBTRACTION", subtraction.binding.scoreSubtraction.text.toString())
        subtraction.startActivity(intent)
    }

    override fun onInterstitialAdShowFailed(error: IronSourceError) {
        // Called when the interstitial ad fails to show
        subtraction.finish()
        val intent = Intent(subtraction, Result::class.java)
        intent.putExtra("SCORE_SUBTRACTION", subtraction.binding.scoreSubtraction.text.toString())
        subtraction.startActivity(intent)
    }

    override fun onInterstitialAdReady() {
        // Called when the interstitial ad is ready to be shown
    }

    /**
     * A load failure does not navigate.
     */
    override fun onInterstitialAdLoadFailed(error: IronSourceError) {
        // Called when the interstitial ad fails to load
    }

    override fun onInterstitialAdOpened() {
        // Called when the interstitial ad is displayed on the screen
    }

    override fun onInterstitialAdClicked() {
        // Called when the interstitial ad is clicked
    }

    override fun onInterstitialAdShowSucceeded() {
        // Called when the interstitial ad successfully opens
    }
}
