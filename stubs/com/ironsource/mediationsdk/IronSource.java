// Stand-in for ironSource mediation 7.x: init completes at once; an interstitial load is ready at
// once and a show calls opened, show-succeeded, closed; the offerwall is available after init,
// a show opens and closes it, and credits are reported as none (0). Like the real SDK, every
// callback comes later on the main thread, to the listener set at that time.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    private static InterstitialListener interstitialListener;
    private static OfferwallListener offerwallListener;
    private static boolean interstitialReady;
    private static boolean offerwallAvailable;

    private IronSource() {
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static void setUserId(String userId) {
        Log.d("IronSource", "user id " + userId);
    }

    public static void setConsent(boolean consent) {
        Log.d("IronSource", "consent " + consent);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /**
     * The listener is dropped, so no rewarded-video callback is ever made, unlike the real SDK.
     */
    public static void setRewardedVideoListener(RewardedVideoListener listener) {
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    /**
     * The activity and app key are not used.
     */
    public static void init(Activity activity, String appKey, InitializationListener listener, AD_UNIT... adUnits) {
        boolean offerwall = false;
        for (AD_UNIT unit : adUnits) offerwall |= unit == AD_UNIT.OFFERWALL;
        boolean withOfferwall = offerwall;
        post(() -> {
            if (withOfferwall) {
                offerwallAvailable = true;
                if (offerwallListener != null) offerwallListener.onOfferwallAvailable(true);
            }
            if (listener != null) listener.onInitializationComplete();
        });
    }

    /**
     * Does nothing here, whereas the real SDK uses it to track the activity lifecycle.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void loadInterstitial() {
        post(() -> {
            interstitialReady = true;
            if (interstitialListener != null) interstitialListener.onInterstitialAdReady();
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * Always false here, so no placement is ever capped, while the real SDK applies the caps set
     * for the placement.
     */
    public static boolean isInterstitialPlacementCapped(String placementName) {
        return false;
    }

    public static void showInterstitial(String placementName) {
        boolean ready = interstitialReady;
        interstitialReady = false;
        post(() -> {
            InterstitialListener listener = interstitialListener;
            if (listener == null) return;
            if (!ready) {
                listener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show"));
                return;
            }
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            listener.onInterstitialAdClosed();
        });
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    public static void showOfferwall() {
        post(() -> {
            OfferwallListener listener = offerwallListener;
            if (listener == null) return;
            if (!offerwallAvailable) {
                listener.onOfferwallShowFailed(new IronSourceError(509, "Offerwall is not available"));
                return;
            }
            listener.onOfferwallOpened();
            listener.onOfferwallClosed();
        });
    }

    public static void getOfferwallCredits() {
        post(() -> {
            if (offerwallListener != null) offerwallListener.onOfferwallAdCredited(0, 0, false);
        });
    }
}
