/*
 * Reacts to the full-screen interstitial on MathGamesActivity: the ad reference is dropped once
 * shown, and on dismissal the activity finishes and nextGame, when set, launches with
 * nextGameExtra.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class MathGamesFullScreenCallback(private val activity: MathGamesActivity) : FullScreenContentCallback() {
    /**
     * A failed show does nothing, so the activity stays open and nextGame is not launched from
     * here.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    override fun onAdShowedFullScreenContent() {
        activity.interstitialAd = null
    }

    override fun onAdDismissedFullScreenContent() {
        activity.finish()
        activity.nextGame?.let { activity.launchGame(it, activity.nextGameExtra) }
    }
}
