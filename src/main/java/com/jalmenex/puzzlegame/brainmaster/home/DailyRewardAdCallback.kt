/*
 * Reacts to a rewarded full-screen ad closing by clearing ConsentManager.rewardedAd. Only when the
 * shared rewardEarned flag is already true does it go on to use the dialog fragment's coinBalance
 * and dayStreak. It passes startingCoins plus twice the streak to d.g, then on the main thread
 * animates a count up to that same total through a CoinsAnimatorUpdateListener. A null coinBalance
 * skips both steps.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.d
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DailyRewardAdCallback(val rewardEarned: Ref.BooleanRef, val fragment: DailyRewardDialogFragment) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        ConsentManager.rewardedAd = null
        if (rewardEarned.element) {
            val startingCoins = fragment.coinBalance
            if (startingCoins != null) {
                fragment.attachedContext?.let {
                    // Reading the lateinit preferences fails if they were never set
                    fragment.saveGamePref
                    d.g(it, startingCoins + (fragment.dayStreak * 2))
                }
            }
            // Main keeps the ValueAnimator on the UI thread, and lifecycleScope cancels the launch
            // if the fragment is destroyed first.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                if (startingCoins!=null) {
                    // With 50 coins and a streak of 3, the count runs from 53 to 56 over one
                    // second after a 0.6 second delay, ending on the 56 that was passed to d.g.
                    val animator =
                        ValueAnimator.ofInt(
                            startingCoins + fragment.dayStreak,
                            startingCoins + fragment.dayStreak * 2
                        )?.apply {
                            duration = 1000
                            startDelay = 600
                            interpolator = DecelerateInterpolator()
                            addUpdateListener(
                                CoinsAnimatorUpdateListener(
                                    0,
                                    fragment
                                )
                            )
                        }
                    animator?.start()
                }
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
    }

    override fun onAdShowedFullScreenContent() {
    }
}
