/*
 * When the animation it listens to ends, reveals Question2Fragment's next-level layout and sets
 * its button's click listener, but only while the fragment still has an activity.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher2;

public final class ScaleInAnimatorListener extends AnimatorListenerAdapter {

    public final Question2Fragment fragment;

    public ScaleInAnimatorListener(Question2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (fragment.getActivity() != null) {
            if (fragment.getActivity() != null) {
                // Zero scale is set before VISIBLE so the layout is not drawn at full size at the
                // moment it appears.
                fragment.nextLevelLayout.setScaleX(0);
                fragment.nextLevelLayout.setScaleY(0);
                fragment.nextLevelLayout.setVisibility(View.VISIBLE);
                androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout,
                        1.0F, 1.0F, 300L));
                fragment.nextLevelButton.setOnClickListener(new ClickDispatcher2(7, this));
            }
        }
    }
}
