// Stand-in for Audience Network's RewardedVideoAd: a load succeeds at once; show calls
// onLoggingImpression (shown), onRewardedVideoCompleted (reward), onRewardedVideoClosed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        listener = config != null ? config.listener : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        RewardedVideoAdListener shown = listener;
        // All three callbacks run in one posted task; in the SDK, completion waits for the video
        // to finish, and closed waits for the user to close it.
        if (shown != null) new Handler(Looper.getMainLooper()).post(() -> {
            shown.onLoggingImpression(this);
            shown.onRewardedVideoCompleted();
            shown.onRewardedVideoClosed();
        });
        return true;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }

    public static class RewardedVideoLoadAdConfig {
        final RewardedVideoAdListener listener;

        RewardedVideoLoadAdConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }

    public static class RewardedVideoAdLoadConfigBuilder {
        private RewardedVideoAdListener listener;

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(listener);
        }
    }
}
