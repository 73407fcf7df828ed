/*
 * Drives the daily spin's start and end states in DailyRewardDialogFragment. At start it sets
 * isPremium and hides the close button. At the end, when coinBalance is non-null, it records the
 * reward and counts the coin label up by dayStreak; the stored values are written only when
 * attachedContext is also non-null. Logging, the close button and the fade-in of the double-coins
 * button run in every case.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.f0
import com.airbnb.lottie.d

class DailySpinAnimationListener(
    private val fragment: DailyRewardDialogFragment
) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation?) {
        fragment.coinBalance?.let { coins ->
            // Save the new balance and mark today's reward as given
            val context = fragment.attachedContext
            if (context != null) {
                d.g(context, coins + fragment.dayStreak)
                // DAILY_REWARD_GIVEN and LAST_DAILY_REWARD_DATE are written with separate editors,
                // so each apply commits on its own.
                f0.j(context).edit().putBoolean("DAILY_REWARD_GIVEN", true).apply()
                val rewardDate = f0.h()
                f0.j(context).edit().putString("LAST_DAILY_REWARD_DATE", rewardDate).apply()
            }

            // Example: coins 100 and dayStreak 5 make the label run 100 to 105 over 600 ms, the
            // same total passed to d.g.
            val animator = ValueAnimator.ofInt(coins, coins + fragment.dayStreak)
            animator?.apply {
                duration = 600
                interpolator = DecelerateInterpolator()
                // Case 0 of ValueAnimatorDispatcher writes each frame into coinsValueDailyspin.
                addUpdateListener(ValueAnimatorDispatcher(0,fragment))
                start()
            }
        }

        // Runs whether or not coinBalance is null.
        fragment.logVirtualCurrencyEarned((fragment.dayStreak).toLong(),"coins_daily_spin")

        fragment.binding.closeButtonDailyspin.visibility = View.VISIBLE

        fragment.binding.doubleCoinsButton.isEnabled = true
        // Alpha is zeroed before the button is made visible so it fades in over 600 ms rather than
        // appearing at once.
        fragment.binding.doubleCoinsButton.alpha = 0f
        fragment.binding.doubleCoinsButton.visibility = View.VISIBLE
        fragment.binding.doubleCoinsButton.animate()?.apply {
            alpha(1f)
            duration = 600
            start()
        }
        fragment.binding.doubleCoinsButton.text = "Double Coins (Watch Ad)"
    }

    override fun onAnimationStart(animation: Animation?) {
        // closeButtonDailyspin stays hidden while the spin runs and reappears in onAnimationEnd.
        fragment.isPremium = true
        fragment.binding.closeButtonDailyspin.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
