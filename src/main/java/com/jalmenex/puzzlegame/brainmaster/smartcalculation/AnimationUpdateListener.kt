package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.animation.ValueAnimator

/**
 * Type 0 needs a MathGamesActivity and writes the animated value into its countdown text.
 */
class AnimationUpdateListener(val type: Int, private val activity: Any) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type){
            0 -> {
                activity as MathGamesActivity
                activity.binding.eighthText.text = animation.animatedValue.toString()
            }
        }
    }

}
