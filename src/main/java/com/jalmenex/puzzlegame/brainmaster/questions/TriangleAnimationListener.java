/*
 * Runs when TriangleQuestionFragment's celebration animation ends, showing the next-level panel
 * and wiring its button. Each callback reads the panel, the button and getActivity() through the
 * held fragment at the moment it fires, including inside the button lambda.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class TriangleAnimationListener extends AnimatorListenerAdapter {
    public final TriangleQuestionFragment fragment;

    public TriangleAnimationListener(TriangleQuestionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // When getActivity() returns null, the method ends after the superclass call with no
        // further effect. Otherwise the next-level panel grows in and its button opens level 13.
        if (this.fragment.getActivity() != null && this.fragment.getActivity() != null) {
            // Zero scale before the panel becomes visible, followed by the 300 ms scale to 1, lets
            // the panel grow in rather than appear at full size.
            fragment.nextLevelLayout.setScaleX(0);
            fragment.nextLevelLayout.setScaleY(0);
            fragment.nextLevelLayout.setVisibility(View.VISIBLE);
            androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1, 1, 300));
            fragment.goToNextLevelButton.setOnClickListener(v -> {
                ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
                fragment.nextLevelLayout.setVisibility(View.GONE);
                FragmentTransaction transaction = UiUtils.createTransaction(
                        fragment.getActivity().getSupportFragmentManager(), R.anim.fraganimenter, R.anim.fraganimexit);
                // replace drops the finished triangle question from questions_container, and the
                // custom enter and exit animations play during the swap.
                transaction.replace(R.id.questions_container, new Question13Fragment());
                transaction.commit();
            });
        }
    }
}
