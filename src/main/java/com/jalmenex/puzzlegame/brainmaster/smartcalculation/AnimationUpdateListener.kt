package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.animation.ValueAnimator

/**
 * Type 0 needs a MathGamesActivity; any other type needs com.google.android.material.textfield.f
 * and Float animated values, else the casts throw.
 */
class AnimationUpdateListener(val type: Int, private val activity: Any) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type){
            0 -> {
                activity as MathGamesActivity
                activity.binding.eighthText.text = animation.animatedValue.toString()
            }
            else -> {
                activity as com.google.android.material.textfield.f
                val floatValue = animation.animatedValue as Float
                activity.d.apply {
                    scaleX = floatValue
                    scaleY = floatValue
                }
            }
        }
    }

}
