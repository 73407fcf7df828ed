/*
 * Turns each frame of a running ValueAnimator into text for a counter field, with one supported
 * code.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.animation.ValueAnimator

/**
 * Code 0 shows the animated value as OthersFragment's key count.
 */
class ValueUpdateListener(private val code: Int, private val data: Any) : ValueAnimator.AnimatorUpdateListener {

    companion object {
        private const val CODE_OTHERS = 0
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // With no else branch, any code other than 0 makes every frame a no-op rather than an
        // error.
        when (code) {
            CODE_OTHERS -> {
                val binding = (data as OthersFragment).binding
                binding.keysValue.setText(animation.animatedValue.toString())
            }
        }
    }
}
