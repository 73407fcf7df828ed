package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;

/**
 * QuestionAnimationEndListener
 * <p>
 * Manages the visual transition at the end of a question's animation.
 * This listener handles:
 * 1. Revealing the 'Next Level' container.
 * 2. Applying the scaling animation to bring it into view.
 * 3. Setting the click behavior that replaces the fragment with the next question.
 */
public final class QuestionAnimationEndListener extends AnimatorListenerAdapter {
    public final Question22Fragment pageFragment;

    public QuestionAnimationEndListener(Question22Fragment pageFragment) {
        this.pageFragment = pageFragment;
    }

    /**
     * Each end of the animation sets a new click listener on the button, replacing any earlier
     * one.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The body runs only while l() returns non-null. The click handler reads l() again when
        // clicked, not now.
        if (pageFragment.getActivity() != null && pageFragment.getActivity() != null) {
            // 1. Prepare the container for the scaling animation
            pageFragment.nextLevelLayout.setScaleX(0f);
            // Both scales are zeroed before the container is made visible, so it never shows at
            // full size. animateScale then grows it to 1 over 300 ms.
            pageFragment.nextLevelLayout.setScaleY(0f);
            pageFragment.nextLevelLayout.setVisibility(View.VISIBLE);

            // 2. Animate the button container into view
            androidx.constraintlayout.core.widgets.d.f(
                AdDisplayUtils.animateScale(
                        pageFragment.nextLevelLayout,
                        1f, 1f,
                        300L
                )
            );

            // 3. Set the click action for the "Next Level" button
            pageFragment.goToNextLevelButton.setOnClickListener(
                new View.OnClickListener() {
                    /**
                     * Handles the "Next Level" button click: calls the hosting
                     * activity, then moves to the next question.
                     */
                    @Override
                    public final void onClick(View nextButtonIgnored) {
                        ((QuestionsViewpager) pageFragment.getActivity()).showInterstitial();

                        // Hide the button container immediately for a clean transition
                        pageFragment.nextLevelLayout.setVisibility(View.GONE);

                        // The cast above requires the host returned by l() to be a
                        // QuestionsViewpager, otherwise ClassCastException. showInterstitial runs
                        // before the fragment change.
                        androidx.fragment.app.FragmentManager fragMgr = pageFragment.getActivity().getSupportFragmentManager();

                        // Create the transaction with enter and exit animations
                        androidx.fragment.app.FragmentTransaction transaction = com.jalmenex.puzzlegame.brainmaster.UiUtils.createTransaction(
                                fragMgr,
                                R.anim.fraganimenter, // Custom enter animation
                                R.anim.fraganimexit   // Custom exit animation
                        );

                        // Define the next question fragment
                        Question23Fragment nextFragment = new Question23Fragment();

                        // Put the next question into the container
                        transaction.replace(
                                R.id.questions_container,
                                nextFragment
                        );
                        // Every click builds a new transaction with a fresh Question23Fragment for
                        // questions_container, so this listener always leads to
                        // Question23Fragment.
                        transaction.commit();
                    }
                }
            );
        }
    }
}
