/*
 * Facebook interstitial listener that keeps TicToc's isFanAdLoading and isFanAdLoaded flags
 * current. It records FAN as lastAdNetwork after a dismissal or most errors.
 */
package com.jalmenex.puzzlegame.brainmaster.ticktocktoe

import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener

class TicTocInterstitialListener(private val ticToc: TicToc) : InterstitialAdListener {

    override fun onAdLoaded(ad: Ad) {
        Log.d("ADMOB1", "onAdLoaded:  FAN ")
        ticToc.isFanAdLoading = false
        ticToc.isFanAdLoaded = true
    }

    override fun onError(ad: Ad, adError: AdError) {
        ticToc.isFanAdLoading = false
        ticToc.isFanAdLoaded = false
        // Error code 1000 leaves lastAdNetwork unchanged; any other code sets it to FAN, as a
        // dismissal does.
        if (adError.getErrorCode() != 1000) {
            ticToc.lastAdNetwork = "FAN"
        }
    }

    override fun onAdClicked(ad: Ad) {}

    override fun onInterstitialDisplayed(ad: Ad) {
    }

    override fun onLoggingImpression(ad: Ad) {}

    override fun onInterstitialDismissed(ad: Ad) {
        ticToc.lastAdNetwork = "FAN"
        // An AdMob interstitial is reloaded only when none is held, so an already loaded one is
        // never replaced.
        if (ticToc.admobInterstitialAd == null) {
            ticToc.loadAdmobInterstitial()
        }
    }
}
