/*
 * Ad listener that discards all four callbacks, so loads, errors, clicks and impressions have no
 * effect on the caller.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener

class SilentAdListener : AdListener {
    override fun onAdLoaded(ad: Ad) = Unit

    override fun onError(ad: Ad, adError: AdError) = Unit

    override fun onAdClicked(ad: Ad) = Unit

    override fun onLoggingImpression(ad: Ad) = Unit
}
