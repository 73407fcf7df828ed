package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End listener for an animation on a AnswerInputScreenD. It returns quietly when host.l() is
 * null.
 */
public final class FragmentAnimationEndListener extends AnimatorListenerAdapter {
    
    public final AnswerInputScreenD host;


    public FragmentAnimationEndListener(AnswerInputScreenD host) {
        super();
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (host.getActivity() != null) {
            if (host.getActivity() != null) {
                // Throws a NullPointerException while the activity is attached.
                throw new NullPointerException();
            }
        }
    }
}
