package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.animation.Animator
import android.view.View
import androidx.lifecycle.f0
import com.jalmenex.puzzlegame.brainmaster.UiUtils

/**
 * Enables the claim button only if the shown target time still matches the values captured when
 * the animation started.
 */
class RewardAnimationListener(
    val questDialog: QuestDialog,
    val targetMinutes: Int,
    val targetSeconds: Int,
    val targetTens: Int,
    val rewardType: Int,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        // If any of the three target fields has changed since then, this end callback does
        // nothing.
        if (UiUtils.parseViewInt(questDialog.binding.targetMinutesText) == targetMinutes &&
            UiUtils.parseViewInt(questDialog.binding.targetSecondsText) == targetSeconds &&
            UiUtils.parseViewInt(questDialog.binding.targetTensText) == targetTens
        ) {
            // The context is resolved on first use and stored on the dialog for later calls.
            if (questDialog.context == null) {
                questDialog.context = questDialog.resolveContext()
            }
            questDialog.context?.let { context ->
                val prefsHelper = f0.b
                // The reward can only be claimed once; afterwards only the reward animation is shown
                if (!f0.k(context).getBoolean("REWARD_GIVEN", false)) {
                    // The listener gets this context and reward type, so a click claims the reward
                    // for this exact target.
                    questDialog.binding.claimButton.isEnabled = true
                    questDialog.binding.claimButton.setOnClickListener(
                        RewardClickListener(
                            questDialog = questDialog,
                            rewardScope = prefsHelper,
                            context = context,
                            rewardType = rewardType,
                        ),
                    )
                } else {
                    questDialog.binding.rewardAnimation.apply {
                        visibility = View.VISIBLE
                        e()
                    }
                    questDialog.binding.rewardLayout.visibility = View.VISIBLE
                }
            }
        }
    }
}
