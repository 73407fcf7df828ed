/*
 * Once Question10Fragment's celebration animation ends, shows the host's next-level panel and
 * wires its button to move to QuestionFragmentE, after an interstitial call on the
 * QuestionsViewpager host.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class Question10SolvedListener extends AnimatorListenerAdapter {
    public final Question10Fragment fragment;

    public Question10SolvedListener(Question10Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs when the celebration animation ends. It shows the next-level layout and points its
     * button at QuestionFragmentE. Nothing happens while l() is null.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (fragment.getActivity() != null) {
            if (fragment.getActivity() != null) {
                // The panel starts at scale 0 and is then made visible, so it is not drawn at full
                // size before the AdDisplayUtils.animateScale call.
                fragment.nextLevelLayout.setScaleX(0);
                fragment.nextLevelLayout.setScaleY(0);
                fragment.nextLevelLayout.setVisibility(View.VISIBLE);
                androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1, 1, 300));
                // The new listener replaces the button's previous one, since the panel and button
                // are found in the activity layout rather than in the fragment.
                fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ((QuestionsViewpager) fragment.getActivity()).showInterstitial();

                        // The panel is hidden before the transaction, so it does not stay over the
                        // next question.
                        fragment.nextLevelLayout.setVisibility(View.GONE);

                        androidx.fragment.app.FragmentManager childFragmentManager = fragment.getActivity().getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction fragmentTransaction = UiUtils.createTransaction(childFragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                        fragmentTransaction.replace(R.id.questions_container, new QuestionFragmentE());
                        fragmentTransaction.commit();
                    }
                });
            }
        }
    }
}
