/*
 * Runs after the quest animation ends and acts only if all three quest score views equal the
 * targets this listener was built with. On the first match it enables the claim button and gives a
 * RewardClickListener the context and rewardType. Once REWARD_GIVEN is set, it shows the completed
 * animation and the come-tomorrow text instead.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.animation.Animator
import android.view.View
import androidx.lifecycle.f0
import com.jalmenex.puzzlegame.brainmaster.UiUtils

class RewardAnimationListener(
    val questDialog: DailyQuestFragment,
    val targetMinutes: Int,
    val targetSeconds: Int,
    val targetTens: Int,
    val rewardType: Int,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        // Any single mismatch, such as quest2Score one short of targetSeconds, leaves the button
        // and every view as they were.
        if (UiUtils.parseViewInt(questDialog.binding.quest1Score) == targetMinutes &&
            UiUtils.parseViewInt(questDialog.binding.quest2Score) == targetSeconds &&
            UiUtils.parseViewInt(questDialog.binding.quest3Score) == targetTens
        ) {
            // When the fragment has no attached context, the whole reward branch is skipped.
            questDialog.context?.let { context ->
                val prefsHelper = f0.b
                // The reward can only be claimed once; afterwards only the reward animation is shown
                if (!f0.k(context).getBoolean("REWARD_GIVEN", false)) {
                    questDialog.binding.claimButton.isEnabled = true
                    questDialog.binding.claimButton.setOnClickListener(
                        RewardClickListener(
                            fragment = questDialog,
                            prefs = prefsHelper,
                            context = context,
                            reward = rewardType,
                        ),
                    )
                } else {
                    questDialog.binding.completedAnim.apply {
                        visibility = View.VISIBLE
                        playAnimation()
                    }
                    questDialog.binding.comeTomorrowTxtview.visibility = View.VISIBLE
                }
            }
        }
    }
}
