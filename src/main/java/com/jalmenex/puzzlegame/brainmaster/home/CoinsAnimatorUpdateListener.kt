/*
 * Copies each frame of a ValueAnimator, as text, into a coin label. The mode picks the screen: 0 a
 * DailyRewardDialogFragment, 1 a QuestionsViewpager, any other value a Sudoku. The target must be
 * of the type its mode names, or the cast throws ClassCastException on the first frame.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.animation.ValueAnimator
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionsViewpager
import com.jalmenex.puzzlegame.brainmaster.sudoku.Sudoku

class CoinsAnimatorUpdateListener(private val mode: Int, private val target: Any) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                val home = target as DailyRewardDialogFragment
                // animatedValue is typed Any, so toString prints the current step, e.g. "103" for
                // an Int animator running from 100 to 105.
                home.binding.coinsValueDailyspin.text = animator.animatedValue.toString()
            }

            1 -> {
                val home = target as QuestionsViewpager
                home.bottomSheetDialogBinding.coinsText.text = animator.animatedValue.toString()
            }

            else -> {
                val home = target as Sudoku
                home.getCoinsDialogBinding.coinsText.text = animator.animatedValue.toString()
            }
        }
    }
}
