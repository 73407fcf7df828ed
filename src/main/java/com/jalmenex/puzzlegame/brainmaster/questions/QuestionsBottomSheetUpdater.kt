/*
 * Shows each frame's animated value as text in the QuestionsViewpager bottom sheet count label;
 * values from a float animator appear with decimals.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.animation.ValueAnimator

class QuestionsBottomSheetUpdater(
    val viewpager: QuestionsViewpager

) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        viewpager.apply {
            bottomSheetDialogBinding.countText.text =
                animation.animatedValue.toString()

        }

    }
}
