/*
 * Handles the rewarded-ad callback by adding the reward amount to the viewpager's key count,
 * logging an earn_virtual_currency event through FirebaseAnalytics and preparing an integer
 * animator for the counter.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import com.jalmenex.puzzlegame.brainmaster.util.GameUtils
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reward callback of the question host's rewarded ad: target must be the QuestionsViewpager.
 */
class CallbackHandler(private val target: Any) : OnUserEarnedRewardListener {

    override fun onUserEarnedReward(item: RewardItem) {
        val viewpager = target as QuestionsViewpager

        val i = QuestionsViewpager.INITIAL_COUNT
        val amount = item.amount
        viewpager.rewardPending = true
        val instance = FirebaseAnalytics.getInstance(viewpager)
        val bundle = Bundle().apply {
            putString("virtual_currency_name", "keys_quiz_Ad")
            putLong("value", amount.toLong())
        }
        instance.logEvent("earn_virtual_currency", bundle)
        // The new count is the value d.c returns for the viewpager plus the reward amount; with 4
        // and a reward of 2 it becomes 6, and that value is then passed to d.h.
        viewpager.keyCount = com.airbnb.lottie.d.c(viewpager) + amount
        val keys = viewpager.keyCount
        com.airbnb.lottie.d.h(viewpager, keys)
        GameUtils.onRewardApplied(viewpager)
        val values = IntArray(2)
        // The animator's range runs from d.c's result minus the amount up to keyCount, and the
        // animator is stored on the viewpager before it is configured.
        values[0] = com.airbnb.lottie.d.c(viewpager) - amount
        values[1] = viewpager.keyCount
        val animator = ValueAnimator.ofInt(*values)
        viewpager.coinAnimator = animator
        if (animator != null) {
            // Gives 300 ms of decelerating change after a 300 ms delay, with each update handed to
            // BottomSheetAnimatorListener.
            animator.setDuration(300L).setInterpolator(DecelerateInterpolator())
            animator.startDelay = 300L
            val update = BottomSheetAnimatorListener(viewpager)
            animator.addUpdateListener(update)
        }
    }
}
