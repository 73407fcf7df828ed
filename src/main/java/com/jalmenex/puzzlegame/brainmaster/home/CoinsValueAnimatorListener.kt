/*
 * Writes each ValueAnimator frame into one of three coin labels: coinsValueDailyspin for mode 0,
 * the QuestionsViewpager bottom sheet's coinsText for mode 1, and the Sudoku coins dialog's
 * coinsText for any other mode. UnityAdsShowListener uses mode 0 to count up the doubled daily
 * reward.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.animation.ValueAnimator
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionsViewpager
import com.jalmenex.puzzlegame.brainmaster.sudoku.Sudoku

// Shows the animated coin value on the screen selected by mode.
class CoinsValueAnimatorListener(private val mode: Int, private val target: Any) :
    ValueAnimator.AnimatorUpdateListener {

    /**
     * Runs once per frame on the thread the animator was started on, so the view writes are safe
     * only when it was started on the UI thread.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val fragment = target as DailyRewardDialogFragment
                fragment.binding.coinsValueDailyspin.text = animation.animatedValue.toString()
            }

            1 -> {
                // run makes the QuestionsViewpager the receiver, so its binding is reached without
                // a qualifier; the cast fails on a wrong target type.
                val then = target as QuestionsViewpager
                then.run {
                    bottomSheetDialogBinding.coinsText.text = animation.animatedValue.toString()
                }
            }

            else -> {
                val then = target as Sudoku
                then.run {
                    getCoinsDialogBinding.coinsText.text = animation.animatedValue.toString()
                }
            }
        }
    }
}
