/*
 * Animator listener whose end callback only calls the base adapter, so attaching it adds no
 * behaviour of its own.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class NoOpAnimatorListener extends AnimatorListenerAdapter {
        public NoOpAnimatorListener() {
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
        }
    }
