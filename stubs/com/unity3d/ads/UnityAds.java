// Stand-in for Unity Ads: initialization and loads succeed at once; show calls
// onUnityAdsShowStart, then onUnityAdsShowComplete with COMPLETED (the reward).
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public final class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        if (listener != null) listener.onInitializationComplete();
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (listener != null) listener.onUnityAdsAdLoaded(placementId);
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (listener == null) return;
        listener.onUnityAdsShowStart(placementId);
        listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    }
}
