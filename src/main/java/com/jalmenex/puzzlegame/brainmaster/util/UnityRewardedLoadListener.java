package com.jalmenex.puzzlegame.brainmaster.util;

import android.util.Log;

import com.unity3d.ads.IUnityAdsLoadListener;

/**
 * Unity Ads load listener for the rewarded placement: once the ad is loaded, the screens that
 * offer a Unity rewarded ad (they read ConsentManager.adsInitialized) may show it.
 */
public final class UnityRewardedLoadListener implements IUnityAdsLoadListener {

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        Log.d("UnityAds1", "onUnityAdsAdLoaded: " + placementId);
        ConsentManager.INSTANCE.setAdsInitialized(true);
    }
}
