/*
 * Moves from the Addition screen to Result once an IronSource interstitial is done. This happens
 * when the ad closes or when it fails to show: the activity is finished and Result starts with the
 * current score text under SCORE_ADDITION. A load failure is only logged, so the player stays on
 * Addition until a show attempt ends.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.content.Intent
import android.util.Log
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener

class InterstitialResultListener(val addition: Addition) : InterstitialListener {

    override fun onInterstitialAdShowSucceeded() {
    }

    /**
     * A failed show takes the same path as a normal close, so the player reaches the result screen
     * even without an ad.
     */
    override fun onInterstitialAdShowFailed(error: IronSourceError) {
        addition.finish()
        val intent = Intent(addition, Result::class.java)
        intent.putExtra("SCORE_ADDITION", addition.binding.scoreAddition.text.toString())
        addition.startActivity(intent)
    }

    override fun onInterstitialAdClicked() {

    }

    override fun onInterstitialAdReady() {

    }

    override fun onInterstitialAdLoadFailed(error: IronSourceError) {
        // Nothing navigates here; the screen change waits for a show callback.
        Log.e("ironsource_inter", error.getErrorMessage())
    }

    override fun onInterstitialAdOpened() {

    }

    override fun onInterstitialAdClosed() {
        // Builds the same intent as the show-failure path, so any change to the extra key or
        // target screen must be made in both places.
        addition.finish()
        val intent = Intent(addition, Result::class.java)
        intent.putExtra("SCORE_ADDITION", addition.binding.scoreAddition.text.toString())
        addition.startActivity(intent)
    }

}
