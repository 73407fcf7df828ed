/*
 * When the interstitial over the Mix screen is dismissed, this hides the gray overlay, closes Mix
 * and opens Result with the Mix score under SCORE_MIX; every other callback does nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.content.Intent
import android.view.View
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener

class MixInterstitialAdListener(val mix: Mix) : InterstitialAdListener {
    override fun onInterstitialDismissed(ad: Ad) {
        // Update UI and navigate to the Result activity
        mix.binding.grayView.visibility = View.GONE
        // finish() only requests that Mix close, so the binding can still be read on the lines
        // below.
        mix.finish()
        val intent = Intent(mix, Result::class.java)
        intent.putExtra("SCORE_MIX", mix.binding.scoreMix.text.toString())
        mix.startActivity(intent)
    }

    override fun onError(ad: Ad, adError: AdError) {
    }

    override fun onAdLoaded(ad: Ad) {
    }

    override fun onAdClicked(ad: Ad) {
    }

    override fun onLoggingImpression(ad: Ad) {
    }

    override fun onInterstitialDisplayed(ad: Ad) {
    }
}
