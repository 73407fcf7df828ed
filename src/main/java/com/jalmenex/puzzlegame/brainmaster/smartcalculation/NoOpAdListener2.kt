/*
 * Ad listener that ignores every callback, including load errors, for callers that need to pass a
 * listener but need no reaction.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener

class NoOpAdListener2 : AdListener {
    override fun onAdClicked(ad: Ad) = Unit

    override fun onLoggingImpression(ad: Ad) = Unit

    override fun onError(ad: Ad, adError: AdError) = Unit

    override fun onAdLoaded(ad: Ad) = Unit
}
