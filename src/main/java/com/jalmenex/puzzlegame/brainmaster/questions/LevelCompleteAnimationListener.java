/*
 * Reacts to the end of an animation on a SolutionQuestionFragment by showing that fragment's
 * next-level panel from zero scale and wiring its button. A tap on the button then asks the
 * hosting QuestionsViewpager to show an interstitial, hides the panel and replaces the questions
 * container with a Question58Fragment. The fragment's nextLevelLayout and goToNextLevelButton must
 * be set before the animation ends.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class LevelCompleteAnimationListener extends AnimatorListenerAdapter {
    public final SolutionQuestionFragment fragment;

    public LevelCompleteAnimationListener(SolutionQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // When the fragment has no activity, nothing happens, since the panel and the fragment
        // manager both depend on it.
        if (fragment.getActivity() != null && fragment.getActivity() != null) {
            // Zeroing the scale before making the panel VISIBLE keeps it from appearing at full
            // size first; the scale call below is given a target of 1.0 on both axes over 300L.
            fragment.nextLevelLayout.setScaleX(0.0f);
            fragment.nextLevelLayout.setScaleY(0.0f);
            fragment.nextLevelLayout.setVisibility(View.VISIBLE);
            androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1.0f, 1.0f, 300L));

            // setOnClickListener replaces any earlier listener, so only one handler is active on
            // the button even if several animations end.
            fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
                    // The cast above throws ClassCastException unless l() returns a
                    // QuestionsViewpager. After it, the panel is hidden and the questions
                    // container is replaced by a new Question58Fragment.
                    fragment.nextLevelLayout.setVisibility(View.GONE);
                    androidx.fragment.app.FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                    // The enter and exit animation resources are passed to createTransaction;
                    // replace then swaps out whatever fragment is currently in
                    // questions_container.
                    androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                    transaction.replace(R.id.questions_container, new Question58Fragment());
                    transaction.commit();
                }
            });
        }
    }
}
