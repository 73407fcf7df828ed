// Stand-in for Google Mobile Ads' RewardItem: the reward of a rewarded ad (1 here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();
}
