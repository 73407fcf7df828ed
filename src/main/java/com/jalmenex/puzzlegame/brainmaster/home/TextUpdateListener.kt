/*
 * Mirrors each animation frame's value as text into a counter, choosing by code between
 * OthersFragment's coinsValue and StoreActivity's countText.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.animation.ValueAnimator

import com.jalmenex.puzzlegame.brainmaster.store.StoreActivity

class TextUpdateListener(private val code: Int, private val data: Any) : ValueAnimator.AnimatorUpdateListener {

    companion object {
        private const val CODE_OTHERS = 0
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (code) {
            CODE_OTHERS -> {
                val frag = data as OthersFragment
                frag.binding.coinsValue.setText(animation.animatedValue.toString())
            }
            else -> {
                // Any code other than 0 assumes data is a StoreActivity, so another host fails the
                // cast on the first frame.
                val act = data as StoreActivity
                act.binding.countText.setText(animation.animatedValue.toString())
            }
        }
    }
}
