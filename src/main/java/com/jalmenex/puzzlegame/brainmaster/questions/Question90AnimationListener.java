/*
 * Runs when Question90Fragment's celebration animation ends: it scales the next-level panel in and
 * arms its button. The click shows the host's interstitial, hides the panel, and replaces
 * questions_container with a new Question91Fragment using the enter and exit fragment animations.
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

public final class Question90AnimationListener extends AnimatorListenerAdapter {
    public final Question90Fragment fragment;

    public Question90AnimationListener(Question90Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Without an attached activity there is no panel host or fragment manager to use, so
        // nothing happens after the superclass call.
        if (this.fragment.getActivity() != null && this.fragment.getActivity() != null) {
            // Scale starts at 0 and the panel is made visible before the 300 ms scale to 1.0, so
            // it grows in rather than appearing at full size.
            this.fragment.nextLevelLayout.setScaleX(0.0F);
            this.fragment.nextLevelLayout.setScaleY(0.0F);
            this.fragment.nextLevelLayout.setVisibility(View.VISIBLE);
            d.f(AdDisplayUtils.animateScale(this.fragment.nextLevelLayout, 1.0F, 1.0F, 300L));

            this.fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener()  {
                @Override
                public final void onClick(View view) {
                    ((QuestionsViewpager)Question90AnimationListener.this.fragment.getActivity()).showInterstitial();
                    Question90AnimationListener.this.fragment.nextLevelLayout.setVisibility(View.GONE);
                    androidx.fragment.app.FragmentManager fragment = Question90AnimationListener.this.fragment.getActivity().getSupportFragmentManager();
                    fragment.getClass();
                    androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(fragment, R.anim.fraganimenter, R.anim.fraganimexit);
                    // replace removes Question90Fragment from the container, so this listener's
                    // fragment is torn down once the commit runs.
                    transaction.replace(R.id.questions_container, new Question91Fragment());
                    transaction.commit();
                }
            });
        }
    }
}
