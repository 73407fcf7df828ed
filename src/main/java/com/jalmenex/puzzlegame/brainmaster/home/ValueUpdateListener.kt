package com.jalmenex.puzzlegame.brainmaster.home

import android.animation.ValueAnimator

/**
 * Code 0 shows the animated value as OthersFragment's key count. Any other code drives an alpha
 * instead.
 */
class ValueUpdateListener(private val code: Int, private val data: Any) : ValueAnimator.AnimatorUpdateListener {

    companion object {
        private const val CODE_OTHERS = 0
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (code) {
            CODE_OTHERS -> {
                val binding = (data as OthersFragment).binding
                binding.keysText.setText(animation.animatedValue.toString())
            }
            else -> {
                val delegate: com.google.android.material.textfield.o = data as com.google.android.material.textfield.m
                // This branch needs a Float-valued animator. An Int animator would throw
                // ClassCastException here.
                val alpha = animation.animatedValue as Float
                delegate.d.setAlpha(alpha)
            }
        }
    }
}
