/*
 * Supplies an AdListener whose four callbacks all have empty bodies, so loads, clicks, impressions
 * and errors of any ad it is attached to get no reaction.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener

/**
 * An [AdListener] that ignores all ad lifecycle events.
 */
class AdEventLogger : AdListener {

    override fun onAdLoaded(ad: Ad) {
    }

    override fun onAdClicked(ad: Ad) {
    }

    override fun onLoggingImpression(ad: Ad) {
    }

    override fun onError(ad: Ad, adError: AdError) {
    }

}
