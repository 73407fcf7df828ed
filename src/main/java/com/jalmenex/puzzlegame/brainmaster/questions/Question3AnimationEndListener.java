/*
 * Ends Question3Fragment's level: after its celebration animation, the next-level panel pops in
 * and its button leads to MultiplicationQuestionFragment.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class Question3AnimationEndListener extends AnimatorListenerAdapter {
    public final Question3Fragment fragment;

    public Question3AnimationEndListener(Question3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (fragment.getActivity() != null) {
            if (fragment.getActivity() != null) {
                // Zero scale before VISIBLE keeps the panel from showing at full size ahead of the
                // AdDisplayUtils.animateScale call that targets 1 and 1.
                fragment.nextLevelLayout.setScaleX(0);
                fragment.nextLevelLayout.setScaleY(0);
                fragment.nextLevelLayout.setVisibility(View.VISIBLE);
                androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1, 1, 300));
                // The click casts getActivity() to QuestionsViewpager, so any other host throws
                // ClassCastException; the panel is hidden before the fragment swap.
                fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ((QuestionsViewpager) fragment.getActivity()).showInterstitial();

                        fragment.nextLevelLayout.setVisibility(View.GONE);

                        // Uses the activity's fragment manager, so questions_container is replaced
                        // in the activity layout, not inside Question3Fragment.
                        androidx.fragment.app.FragmentManager childFragmentManager = fragment.getActivity().getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction fragmentTransaction = UiUtils.createTransaction(childFragmentManager, R.anim.fraganimenter,
                                R.anim.fraganimexit);
                        fragmentTransaction.replace(R.id.questions_container, new MultiplicationQuestionFragment());
                        fragmentTransaction.commit();

                    }
                });
            }
        }
    }
}
