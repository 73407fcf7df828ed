/*
 * Writes each ValueAnimator frame as text into a label picked by case: coinsValueDailyspin for 0
 * and the QuestionsViewpager bottom sheet's countText for any other value.
 * DailySpinAnimationListener uses case 0 for the spin count-up. A target of the wrong type throws
 * on the first frame.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.animation.ValueAnimator
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionsViewpager

class ValueAnimatorDispatcher(private val case: Int, private val target: Any) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (case) {
            0 -> {
                val fragment = target as DailyRewardDialogFragment
                fragment.binding.coinsValueDailyspin.text = animation.animatedValue.toString()
            }
            else -> {
                val then = this.target as QuestionsViewpager
                then.run {
                    // The non-zero branch writes countText, not the coinsText used by the coin
                    // listeners.
                    bottomSheetDialogBinding.countText.text = animation.animatedValue.toString()
                }
            }
        }
    }
}
