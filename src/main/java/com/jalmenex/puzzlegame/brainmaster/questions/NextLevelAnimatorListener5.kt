/*
 * After an animation finishes, reveals the next-level panel by scaling it up from zero and wires
 * its button to action 15 of QuestionsActionClickListener.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class NextLevelAnimatorListener5(
    val host: GeneralQuestionFragment,
) : AnimatorListenerAdapter() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // A fragment detached during the animation has no activity, so all view work is skipped.
        if (host.activity != null) {
            host.nextLevelLayout.apply {
                // Starting from zero scale lets the animation below, passed 1f, 1f and 300L, grow
                // the panel from nothing.
                scaleX = 0f
                scaleY = 0f
                visibility = View.VISIBLE
            }
            androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(host.nextLevelLayout, 1f, 1f, 300L))
            // When questionIndex is 99, the button label becomes Close.
            if (host.questionIndex + 1 == 100) {
                host.goToNextLevelButton.text = "Close"
            }
            host.goToNextLevelButton.setOnClickListener(
                QuestionsActionClickListener(15, host)
            )
        }
    }
}
