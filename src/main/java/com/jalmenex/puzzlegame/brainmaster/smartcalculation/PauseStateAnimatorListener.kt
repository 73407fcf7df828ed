/*
 * Mirrors the animator's pause state into the activity's isPaused, setting it true on pause and
 * false on resume; CountdownAnimatorListener also clears it when the countdown ends.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.animation.Animator
import android.util.Log

class PauseStateAnimatorListener(private val activity: MathGamesActivity) : Animator.AnimatorPauseListener {
    override fun onAnimationPause(animation: Animator) {
        Log.i("assdf", "onAnimationPause: ")
        activity.isPaused = true
    }

    override fun onAnimationResume(animation: Animator) {
        Log.i("assdf", "onAnimationResume: ")
        activity.isPaused = false
    }
}
