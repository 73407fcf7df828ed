/*
 * Makes the settings activity's timePickerLayout visible when an animation this listener is
 * attached to ends; the other three callbacks are left empty.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.animation.Animator
import android.view.View

internal class SettingsAnimatorListener(val activity: SettingsActivity) :
    Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        // timePickerLayout must be non-null by this point, or the !! throws.
        activity.timePickerLayout!!.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
