/*
 * Applies a reward from a dialog button: it passes the target score and coin values to d.g and
 * d.h, animates both counters from their start values to their targets, dismisses the dialog and
 * then calls GameUtils.onRewardApplied.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.animation.ValueAnimator
import android.app.Dialog
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.jalmenex.puzzlegame.brainmaster.home.CoinsAnimatorUpdateListener
import com.jalmenex.puzzlegame.brainmaster.util.GameUtils

class RewardDialogClickListener(private val viewpager: QuestionsViewpager, private val scoreTarget: Int, private val coinTarget: Int, private val scoreStart: Int, private val coinStart: Int, private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = viewpager

        val i = QuestionsViewpager.INITIAL_COUNT
        com.airbnb.lottie.d.g(activity, scoreTarget)
        com.airbnb.lottie.d.h(activity, coinTarget)
        // The score count runs for 1000 ms and the coin count for 500 ms, both decelerating; with
        // scoreStart 40 and scoreTarget 60, the score listener receives ints rising from 40 to 60
        // over one second.
        val scoreAnimator = ValueAnimator.ofInt(scoreStart, scoreTarget)
        scoreAnimator.setDuration(1000L).setInterpolator(DecelerateInterpolator())
        scoreAnimator.addUpdateListener(CoinsAnimatorUpdateListener(1, activity))
        scoreAnimator.start()
        val coinAnimator = ValueAnimator.ofInt(coinStart, coinTarget)
        coinAnimator.setDuration(500L).setInterpolator(DecelerateInterpolator())
        coinAnimator.addUpdateListener(QuestionsBottomSheetUpdater(activity))
        coinAnimator.start()
        dialog.dismiss()
        GameUtils.onRewardApplied(activity)
    }
}
