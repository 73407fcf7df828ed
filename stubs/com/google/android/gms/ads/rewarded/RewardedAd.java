// Stand-in for Google Mobile Ads' RewardedAd: a load succeeds at once; show calls
// onAdShowedFullScreenContent, onUserEarnedReward (amount 1), onAdDismissedFullScreenContent.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import org.jetbrains.annotations.Nullable;

public class RewardedAd {
    private FullScreenContentCallback callback;

    RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    @Nullable
    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback shown = callback;
        // All three run together in one posted task; in the SDK, the reward waits for the ad to
        // play through, and dismissal waits for the user to close it.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown != null) shown.onAdShowedFullScreenContent();
            listener.onUserEarnedReward(() -> 1);
            if (shown != null) shown.onAdDismissedFullScreenContent();
        });
    }
}
