/*
 * Handles the end of a Unity ad shown from the daily reward dialog. Only a COMPLETED show pays
 * out: it logs dayStreak coins, passes coinBalance plus twice dayStreak to d.g, and animates the
 * label from coinBalance + dayStreak to coinBalance + 2 × dayStreak. The animation continues where
 * DailySpinAnimationListener's count-up stopped. Other completion states, failure, start and click
 * do nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.d
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnityAdsShowListener(private val fragment: DailyRewardDialogFragment) : IUnityAdsShowListener
{
    override fun onUnityAdsShowComplete(
        placementId: String?,
        state: UnityAds.UnityAdsShowCompletionState?
    ) {
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED)
        {
            fragment.logVirtualCurrencyEarned(fragment.dayStreak.toLong(),"coins_daily_spin_AD")
            val coinBalance = fragment.coinBalance
            coinBalance?.let { coins ->
                if (fragment.attachedContext != null)
                    // Example: coinBalance 100 and dayStreak 5 pass 110, and the label later runs
                    // 105 to 110.
                    d.g(fragment.attachedContext!!, coins + fragment.dayStreak * 2)
            }

            // Runs on Dispatchers.Main so the animator and its view writes use the UI thread.
            // Being in lifecycleScope, the block is cancelled if the fragment is destroyed first.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                val animator = coinBalance?.let {
                    ValueAnimator.ofInt(
                        it + fragment.dayStreak,
                        it + fragment.dayStreak * 2
                    )
                }

                animator?.apply {
                    duration = 1000
                    // The 600 ms delay lets the label hold at the spin total before the second
                    // count-up. With a null balance no animator is created.
                    startDelay = 600
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(CoinsValueAnimatorListener(0,fragment))
                    start()
                }
            }
        }
    }

    override fun onUnityAdsShowFailure(
        placementId: String?,
        error: UnityAds.UnityAdsShowError?,
        message: String?
    ) {
    }

    override fun onUnityAdsShowStart(placementId: String?) {
    }

    override fun onUnityAdsShowClick(placementId: String?) {
    }

}
