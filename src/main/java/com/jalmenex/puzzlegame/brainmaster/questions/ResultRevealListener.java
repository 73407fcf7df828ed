/*
 * Runs when an animation on Question50Fragment ends. It grows that fragment's next-level panel
 * from zero scale and wires goToNextLevelButton. A tap calls showInterstitial on the host
 * QuestionsViewpager, hides the panel and replaces the questions container's fragment with
 * Question51Fragment. The fragment must have nextLevelLayout and goToNextLevelButton bound before
 * the animation completes.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class ResultRevealListener extends AnimatorListenerAdapter {
    public final Question50Fragment fragment;

    public ResultRevealListener(Question50Fragment question50Fragment) {
        this.fragment = question50Fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // A fragment with no activity when the animation ends gets neither the panel nor the
        // button handler.
        if (this.fragment.getActivity() != null && this.fragment.getActivity() != null) {
            // Zero scale and visibility 0 (VISIBLE) are set first, so the panel grows from nothing
            // when AdDisplayUtils.animateScale gets 1.0f, 1.0f and 300L.
            this.fragment.nextLevelLayout.setScaleX(0.0f);
            this.fragment.nextLevelLayout.setScaleY(0.0f);
            this.fragment.nextLevelLayout.setVisibility(0);
            androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(this.fragment.nextLevelLayout, 1.0f, 1.0f, 300L));
            this.fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ((QuestionsViewpager) ResultRevealListener.this.fragment.getActivity()).showInterstitial();
                    // 8 is GONE, removing the panel from layout and touch before the next question
                    // is shown.
                    ResultRevealListener.this.fragment.nextLevelLayout.setVisibility(8);
                    androidx.fragment.app.FragmentManager fragmentManager = ResultRevealListener.this.fragment.getActivity().getSupportFragmentManager();
                    fragmentManager.getClass();
                    androidx.fragment.app.FragmentTransaction createTransaction = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                    // Question50Fragment is replaced in questions_container by Question51Fragment,
                    // using fraganimenter and fraganimexit; the commit is scheduled, not
                    // immediate.
                    createTransaction.replace(R.id.questions_container, new Question51Fragment());
                    createTransaction.commit();
                }
            });
        }
    }
}
