/*
 * Implements the Facebook AdListener callbacks with empty bodies, so errors, loads, clicks and
 * impressions are received and ignored.
 */
package com.jalmenex.puzzlegame.brainmaster.ticktocktoe

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener

class AdEventListener : AdListener {
    override fun onError(ad: Ad, adError: AdError) {

    }

    override fun onAdLoaded(ad: Ad) {

    }

    override fun onAdClicked(ad: Ad) {
    }

    override fun onLoggingImpression(ad: Ad) {
    }

}
