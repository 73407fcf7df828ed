package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listener for the end of the TriangleQuestionFragment animation.
 */
public final class TriangleAnimationListener extends AnimatorListenerAdapter {
    public final TriangleQuestionFragment fragment;

    public TriangleAnimationListener(TriangleQuestionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // When l() returns null, the method ends after the superclass call with no further effect.
        if (this.fragment.getActivity() != null && this.fragment.getActivity() != null) {
            this.fragment.getClass();
            throw null;
        }
    }
}
