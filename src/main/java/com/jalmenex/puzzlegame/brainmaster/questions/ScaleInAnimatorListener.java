package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.ClickDispatcher2;

public final class ScaleInAnimatorListener extends AnimatorListenerAdapter {

    public final ChoiceQuestionFragment fragment;

    public ScaleInAnimatorListener(ChoiceQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (fragment.l() != null) {
            if (fragment.l() != null) {
                // Scale is reset to 0 before the layout is made visible, so it grows from nothing
                // to full size over 300 ms. The next-level listener is attached only after the
                // celebration ends.
                fragment.nextLevelLayout.setScaleX(0);
                fragment.nextLevelLayout.setScaleY(0);
                fragment.nextLevelLayout.setVisibility(View.VISIBLE);
                androidx.constraintlayout.core.widgets.d.f(ScaleAnimations.animateScale(fragment.nextLevelLayout,
                        1.0F, 1.0F, 300L));
                fragment.nextLevelButton.setOnClickListener(new ClickDispatcher2(7, this));
            }
        }
    }
}
