/*
 * Handles the end of an animation on Question62Fragment by revealing its next-level panel. The
 * panel's nextLevelButton is armed so that a tap calls showInterstitial on the host
 * QuestionsViewpager, hides the panel and puts Question63Fragment into the questions container.
 * nextLevelLayout and nextLevelButton on the fragment must be bound before this runs.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class ResultRevealListenerB extends AnimatorListenerAdapter {
    public final Question62Fragment fragment;

    public ResultRevealListenerB(Question62Fragment question62Fragment) {
        this.fragment = question62Fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // If the fragment has lost its activity, the panel is neither shown nor given a click
        // handler.
        if (this.fragment.getActivity() != null && this.fragment.getActivity() != null) {
            // The panel is set to scale 0 and made visible (0) before AdDisplayUtils.animateScale
            // is called with 1.0f, 1.0f and 300L, so it starts at zero size.
            this.fragment.nextLevelLayout.setScaleX(0.0f);
            this.fragment.nextLevelLayout.setScaleY(0.0f);
            this.fragment.nextLevelLayout.setVisibility(0);
            androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(this.fragment.nextLevelLayout, 1.0f, 1.0f, 300L));
            this.fragment.nextLevelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ((QuestionsViewpager) ResultRevealListenerB.this.fragment.getActivity()).showInterstitial();
                    // GONE (8) takes the panel out of layout so it does not sit over the next
                    // question.
                    ResultRevealListenerB.this.fragment.nextLevelLayout.setVisibility(8);
                    androidx.fragment.app.FragmentManager fragmentManager = ResultRevealListenerB.this.fragment.getActivity().getSupportFragmentManager();
                    fragmentManager.getClass();
                    androidx.fragment.app.FragmentTransaction createTransaction = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                    // The container's current fragment is replaced by Question63Fragment with
                    // enter and exit animations; commit queues the change.
                    createTransaction.replace(R.id.questions_container, new Question63Fragment());
                    createTransaction.commit();
                }
            });
        }
    }
}
