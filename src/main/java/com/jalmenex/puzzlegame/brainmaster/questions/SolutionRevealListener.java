/*
 * When its animator ends, this listener scales a Question24Fragment's next-level panel in from
 * zero to full size over 300 ms. It then arms the panel's button so a tap shows an interstitial
 * through the host activity, hides the panel, and swaps a new AlphabetQuestionFragment into the
 * questions container with enter and exit animations. It depends on the fragment's nextLevelLayout
 * and goToNextLevelButton fields being set before the animation finishes.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class SolutionRevealListener extends AnimatorListenerAdapter {
    public final Question24Fragment fragment;

    public SolutionRevealListener(Question24Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        if (fragment.getActivity() != null) {
            Context context = fragment.getActivity();

            if (context == null) {
                return;
            }

            // Zero scale is applied before the panel becomes visible, so it never shows at full
            // size ahead of the grow animation.
            fragment.nextLevelLayout.setScaleX(0f);
            fragment.nextLevelLayout.setScaleY(0f);

            fragment.nextLevelLayout.setVisibility(View.VISIBLE);

            androidx.constraintlayout.core.widgets.d.f(
                    AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1f, 1f, 300));

            // Each animation end replaces the button's single click listener rather than stacking
            // another. At tap time the activity is read again and cast to QuestionsViewpager.
            fragment.goToNextLevelButton.setOnClickListener(v -> {
                QuestionsViewpager questionsViewpager = (QuestionsViewpager) fragment.getActivity();

                questionsViewpager.showInterstitial();

                fragment.nextLevelLayout.setVisibility(View.GONE);
                androidx.fragment.app.FragmentManager transaction = fragment.getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transactionPipeline = UiUtils.createTransaction(transaction, R.anim.fraganimenter, R.anim.fraganimexit);
                transactionPipeline.replace(R.id.questions_container, new AlphabetQuestionFragment());
                transactionPipeline.commit();
            });
        }
    }
}
