package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.content.Intent
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener

class ExpoRootAdListener(val expoRoot: ExpoRoot) : InterstitialAdListener {
    override fun onInterstitialDisplayed(ad: Ad) = Unit

    override fun onAdLoaded(ad: Ad) = Unit

    override fun onAdClicked(ad: Ad) = Unit

    override fun onLoggingImpression(ad: Ad) = Unit

    override fun onError(ad: Ad, adError: AdError) = Unit

    /**
     * Only dismissal acts. The activity is finished and then used as the Intent context.
     */
    override fun onInterstitialDismissed(ad: Ad) {
        expoRoot.finish()
        val resultIntent = Intent(expoRoot, Result::class.java)
        // The result screen reads the score under this key, as seventhText's string.
        resultIntent.putExtra(
            "SCORE_EXPO_ROOT",
            expoRoot.binding.seventhText.text.toString()
        )
        expoRoot.startActivity(resultIntent)
    }
}
