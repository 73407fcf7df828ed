// Stand-in for ironSource's RewardedVideoListener: the app never shows an ironSource rewarded
// video, so no callback is ever made.
package com.ironsource.mediationsdk.sdk;

public interface RewardedVideoListener {
}
