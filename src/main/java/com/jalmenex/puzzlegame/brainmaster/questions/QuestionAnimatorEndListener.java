/*
 * When Question30Fragment's celebration animation ends, this grows the activity's next-level panel
 * in from zero scale and arms its button to show an interstitial and replace the question
 * container with Question31Fragment.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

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
                // The next-level panel grows in and its button opens the next level.
                this.fragment.nextLevelLayout.setScaleX(0);
                // Both scales are zeroed before the panel is made visible, so it does not appear
                // at full size before growing towards scale 1.
                this.fragment.nextLevelLayout.setScaleY(0);
                this.fragment.nextLevelLayout.setVisibility(View.VISIBLE);
                androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(this.fragment.nextLevelLayout, 1, 1, 300));
                // Each animation end installs a new click listener that replaces any earlier one.
                // The host activity must be a QuestionsViewpager for the cast inside.
                this.fragment.goToNextLevelButton.setOnClickListener(v -> {
                    ((QuestionsViewpager) this.fragment.getActivity()).showInterstitial();
                    // The panel is hidden before the swap, so it does not stay over the next
                    // level.
                    this.fragment.nextLevelLayout.setVisibility(View.GONE);
                    // The swap uses the enter and exit animations in questions_container; commit
                    // schedules the transaction rather than running it at once.
                    FragmentTransaction transaction = UiUtils.createTransaction(
                            this.fragment.getActivity().getSupportFragmentManager(), R.anim.fraganimenter, R.anim.fraganimexit);
                    transaction.replace(R.id.questions_container, new Question31Fragment());
                    transaction.commit();
                });
            }
        }
    }
}
