// Stand-in for Audience Network's AbstractAdListener: an AdListener that does nothing by default.
package com.facebook.ads;

public abstract class AbstractAdListener implements AdListener {
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
