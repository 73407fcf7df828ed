/*
 * Mirrors a running ValueAnimator onto the store screen: each animation frame writes the animated
 * value's string form into counterText.
 */
package com.jalmenex.puzzlegame.brainmaster.store

import android.animation.ValueAnimator

class AnimatedValueUpdateListener(private val activity: StoreActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.binding.counterText.text = (animation.animatedValue).toString()
    }
}
