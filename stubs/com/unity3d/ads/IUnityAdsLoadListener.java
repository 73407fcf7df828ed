// Stand-in for Unity Ads' IUnityAdsLoadListener (loads never fail here).
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);
}
