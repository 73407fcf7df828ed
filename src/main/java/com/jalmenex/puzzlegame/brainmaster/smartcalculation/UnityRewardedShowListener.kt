/*
 * Follows a Unity rewarded ad shown from SmartCalculationsActivity: at start it clears
 * ConsentManager.adsInitialized, and at completion it opens the booster dialog only for a fully
 * watched ad, then loads the next Unity rewarded ad and sets consentRequired on the activity's
 * ConsentManager.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.util.Log
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.jalmenex.puzzlegame.brainmaster.util.UnityRewardedLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import kotlin.random.Random

class UnityRewardedShowListener(private val activity: SmartCalculationsActivity) : IUnityAdsShowListener {
    /**
     * A failed show neither reloads nor resets loadTimeout, so the 180 s cooldown stamped at show
     * time still applies.
     */
    override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) {}
    override fun onUnityAdsShowStart(placementId: String?) {
        Log.d("UnityAds11", "onUnityAdsShowStart: ")
        ConsentManager.adsInitialized = false
    }

    override fun onUnityAdsShowClick(placementId: String?) {}
    override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) {
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            // Multiplier 3, 4 or 5, the same range as Google rewards; a skipped ad earns nothing
            // but still triggers the reload below.
            com.jalmenex.puzzlegame.brainmaster.smartcalculation.SmartCalculationsActivity.Companion.showBoosterDialog(activity, Random.nextInt(3, 6))
        }
        val manager = activity.consentManager
        UnityAds.load("Rewarded_Android", UnityRewardedLoadListener())
        manager.consentRequired = true
    }
}
