/*
 * Implements the com.facebook.ads AdListener with all four callbacks left empty, for places that
 * need a listener but ignore every ad event.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener

class NoOpAdListener : AdListener {
    override fun onAdClicked(ad: Ad) {
        // No-op implementation
    }

    override fun onAdLoaded(ad: Ad) {
        // No-op implementation
    }

    override fun onError(ad: Ad, adError: AdError) {
        // No-op implementation
    }

    override fun onLoggingImpression(ad: Ad) {
        // No-op implementation
    }
}
