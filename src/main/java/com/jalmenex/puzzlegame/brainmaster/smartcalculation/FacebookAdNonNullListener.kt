/*
 * Empty Facebook AdListener: every callback, onError included, does nothing, so an ad using it
 * reports nothing back to the app.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener

class FacebookAdNonNullListener() : AdListener {
    override fun onAdLoaded(ad: Ad) {}
    override fun onAdClicked(ad: Ad) {}
    override fun onError(ad: Ad, adError: AdError) {}
    override fun onLoggingImpression(ad: Ad) {}
}
