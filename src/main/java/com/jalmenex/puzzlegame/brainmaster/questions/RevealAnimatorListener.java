/*
 * After an animation ends, shows the SeriesQuestionFragment's next-level layout and arms its
 * button. The layout is scaled to zero and made visible, then AdDisplayUtils.animateScale gets
 * target 1.0 and 300L. A click on the button asks the QuestionsViewpager for an interstitial,
 * hides the layout and swaps in the next question fragment.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.UiUtils;
import com.jalmenex.puzzlegame.brainmaster.R;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final SeriesQuestionFragment fragment;

    public RevealAnimatorListener(SeriesQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (fragment.getActivity() != null) {
            if (fragment.getActivity() != null) {
                // Zero scale is set before VISIBLE so the layout does not first appear at full
                // size.
                fragment.nextLevelLayout.setScaleX(0.0f);
                fragment.nextLevelLayout.setScaleY(0.0f);
                fragment.nextLevelLayout.setVisibility(View.VISIBLE);
                androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1.0f, 1.0f, 300L));
                // Each animation end replaces any earlier click listener on the button.
                fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
                        // Hidden before the transaction, since the layout belongs to the activity
                        // and outlives the swapped fragment.
                        fragment.nextLevelLayout.setVisibility(View.GONE);
                        androidx.fragment.app.FragmentManager fragmentTransaction = fragment.getActivity().getSupportFragmentManager();
                        // The transaction carries the fraganimenter and fraganimexit animations.
                        androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(fragmentTransaction, R.anim.fraganimenter, R.anim.fraganimexit);
                        // Replaces whatever is in questions_container with a new
                        // Question22Fragment.
                        transaction.replace(R.id.questions_container, new Question22Fragment());
                        // commit schedules the replacement; it runs asynchronously on the main
                        // thread.
                        transaction.commit();
                    }
                });
            }
        }
    }
}
