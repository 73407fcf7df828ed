/*
 * Copies the current animated value of each animation frame, as text, into the count label of the
 * QuestionsViewpager bottom sheet, so the number counts visibly.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.animation.ValueAnimator

class BottomSheetAnimatorListener(
    val viewpager: QuestionsViewpager
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        viewpager.apply {
            bottomSheetDialogBinding.countText.text =
                animation.animatedValue.toString()

        }

    }
}
