/*
 * Facebook ads AdListener whose every callback is empty, so loads, errors, clicks and impressions
 * reported to it are ignored.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener

class FacebookAdLogListener : AdListener {
    override fun onAdLoaded(ad: Ad) {}
    override fun onError(ad: Ad, adError: AdError) {}
    override fun onAdClicked(ad: Ad) {}
    override fun onLoggingImpression(ad: Ad) {}
}
