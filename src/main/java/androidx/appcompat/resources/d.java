package androidx.appcompat.resources;

import android.util.Log;

import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager;
import com.unity3d.ads.IUnityAdsLoadListener;

/**
 * This app's own Unity Ads load listener for the rewarded placement (moved into the appcompat
 * package by the minifier): once the ad is loaded, the screens that offer a Unity rewarded ad
 * (they read ConsentManager.adsInitialized) may show it.
 */
public final class d implements IUnityAdsLoadListener {

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        Log.d("UnityAds1", "onUnityAdsAdLoaded: " + placementId);
        ConsentManager.INSTANCE.setAdsInitialized(true);
    }
}
