/*
 * Listens for IronSource interstitial events on the Multiplication screen. When the ad closes, or
 * when it fails to show, it finishes that screen and opens Result with the score text under
 * "SCORE_MULTIPLICATION". All other callbacks do nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.content.Intent
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener

class MultiplicationInterstitialListener(val multiplication: Multiplication) :
    InterstitialListener {
    override fun onInterstitialAdReady() {}
    override fun onInterstitialAdLoadFailed(ironSourceError: IronSourceError) {}
    override fun onInterstitialAdOpened() {}
    override fun onInterstitialAdClosed() {
        // finish() only asks for the activity to close, so its binding and context can still build
        // and start the Intent.
        multiplication.finish()
        val intent = Intent(multiplication, Result::class.java)
        intent.putExtra(
            "SCORE_MULTIPLICATION",
            multiplication.binding.scoreMultiplication.text.toString()
        )
        multiplication.startActivity(intent)
    }

    override fun onInterstitialAdShowSucceeded() {}
    /**
     * Uses the same handoff as closing, so the player still reaches the results when the ad cannot
     * be shown.
     */
    override fun onInterstitialAdShowFailed(ironSourceError: IronSourceError) {
        multiplication.finish()
        val intent = Intent(multiplication, Result::class.java)
        intent.putExtra(
            "SCORE_MULTIPLICATION",
            multiplication.binding.scoreMultiplication.text.toString()
        )
        multiplication.startActivity(intent)
    }

    override fun onInterstitialAdClicked() {}
}
