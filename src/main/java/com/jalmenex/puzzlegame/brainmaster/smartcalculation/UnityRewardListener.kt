/*
 * Handles the end of a Unity ad shown for a Result screen. Only a COMPLETED show marks the screen
 * active and opens the booster dialog with a random amount. Start, click and failure events do
 * nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import kotlin.random.Random

class UnityRewardListener(private val result: Result) : IUnityAdsShowListener {

    override fun onUnityAdsShowComplete(
        p0: String?,
        p1: UnityAds.UnityAdsShowCompletionState?
    ) {
        if(p1 == UnityAds.UnityAdsShowCompletionState.COMPLETED){
            // The upper bound is exclusive, so the amount is 3, 4 or 5.
            val amount = Random.nextInt(3,6)
            result.isActive = true
            result.gameName?.let { Result.showBoosterDialog(result, it, amount) }
        }

    }

    override fun onUnityAdsShowStart(p0: String?) {

    }

    override fun onUnityAdsShowClick(p0: String?) {

    }

    override fun onUnityAdsShowFailure(
        p0: String?,
        p1: UnityAds.UnityAdsShowError?,
        p2: String?
    ) {

    }
}
