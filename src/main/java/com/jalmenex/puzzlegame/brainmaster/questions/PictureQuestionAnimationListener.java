/*
 * Runs when Question43Fragment's celebration animation ends: it pops in the next-level panel and
 * arms that panel's button. The click calls the host's showInterstitial, hides the panel, and
 * replaces questions_container with a new Question44Fragment, using the enter and exit fragment
 * animations.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.constraintlayout.core.widgets.d;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class PictureQuestionAnimationListener extends AnimatorListenerAdapter {
    public final Question43Fragment fragment;

    public PictureQuestionAnimationListener(Question43Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Without an attached activity, the panel and fragment manager cannot be used, so the
        // method stops after the superclass call.
        if (this.fragment.getActivity() != null && this.fragment.getActivity() != null) {
            // Scale is set to 0 before the panel becomes visible, so the 300 ms animation to 1.0
            // makes it grow from nothing instead of flashing at full size.
            this.fragment.nextLevelLayout.setScaleX(0.0F);
            this.fragment.nextLevelLayout.setScaleY(0.0F);
            this.fragment.nextLevelLayout.setVisibility(View.VISIBLE);
            d.f(AdDisplayUtils.animateScale(this.fragment.nextLevelLayout, 1.0F, 1.0F, 300L));

            this.fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ((QuestionsViewpager)PictureQuestionAnimationListener.this.fragment.getActivity()).showInterstitial();
                    PictureQuestionAnimationListener.this.fragment.nextLevelLayout.setVisibility(View.GONE);
                    androidx.fragment.app.FragmentManager fragment = PictureQuestionAnimationListener.this.fragment.getActivity().getSupportFragmentManager();
                    fragment.getClass();
                    androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(fragment, R.anim.fraganimenter,
                            R.anim.fraganimexit);
                    // replace removes the current question fragment from the container, so
                    // Question43Fragment is torn down once the commit runs.
                    transaction.replace(R.id.questions_container, new Question44Fragment());
                    transaction.commit();
                }
            });

        }
    }
}
