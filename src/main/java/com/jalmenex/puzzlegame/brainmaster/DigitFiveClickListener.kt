package com.jalmenex.puzzlegame.brainmaster

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * End listener of the gift animation: once the gift has opened, the congratulations text shows.
 */
class DigitFiveClickListener(private val activity: GiftAnimation_Activity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.congratsText.visibility = View.VISIBLE
    }
}
