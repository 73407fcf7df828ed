/*
 * Interstitial callbacks for the Division screen. Every event except dismissal is ignored, so a
 * load error leaves the activity unchanged. When the ad is closed, the screen finishes and Result
 * opens with the division score attached.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.content.Intent
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener

class DivisionAdListener(val division: Division) : InterstitialAdListener {
    override fun onInterstitialDisplayed(ad: Ad) = Unit

    override fun onAdLoaded(ad: Ad) = Unit

    override fun onAdClicked(ad: Ad) = Unit

    override fun onLoggingImpression(ad: Ad) = Unit

    override fun onError(ad: Ad, adError: AdError) = Unit

    override fun onInterstitialDismissed(ad: Ad) {
        division.finish()
        val resultIntent = Intent(division, Result::class.java)
        // The score is read from the label's current text, so it is whatever the view shows at the
        // moment the ad is dismissed.
        resultIntent.putExtra("SCORE_DIVISION", division.binding.scoreDivision.text.toString())
        division.startActivity(resultIntent)
    }
}
