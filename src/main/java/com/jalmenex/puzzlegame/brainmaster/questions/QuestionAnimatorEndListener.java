package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animation end listener bound to a Question30Fragment. The base adapter's onAnimationEnd runs
 * before the fragment is checked.
 */
public final class QuestionAnimatorEndListener extends AnimatorListenerAdapter {
    public final Question30Fragment fragment;

    public QuestionAnimatorEndListener(Question30Fragment question30Fragment) {
        this.fragment = question30Fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (this.fragment.getActivity() != null) {
            if (this.fragment.getActivity() != null) {
                throw new NullPointerException();
            }
        }
    }
}
