/*
 * When the animator it is attached to ends, this listener grows a Question13Fragment's next-level
 * panel from zero scale to full size over 300 ms. It then arms the panel's button so that a tap
 * asks the host activity to show an interstitial, hides the panel, and replaces the questions
 * container with a new Question14Fragment. It reads the fragment's public view fields, so
 * nextLevelLayout and goToNextLevelButton must be set before the animation ends.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextLevelRevealListener3 extends AnimatorListenerAdapter {
    public final Question13Fragment fragment;

    public NextLevelRevealListener3(Question13Fragment fragment) {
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

            // Scale goes to zero before the panel becomes visible, so it does not appear at full
            // size before the grow animation starts.
            fragment.nextLevelLayout.setScaleX(0f);
            fragment.nextLevelLayout.setScaleY(0f);

            fragment.nextLevelLayout.setVisibility(View.VISIBLE);

            androidx.constraintlayout.core.widgets.d.f(
                    AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1f, 1f, 300));

            // A view keeps one click listener, so each animation end replaces this handler instead
            // of adding another. The activity is fetched again at tap time and cast to
            // QuestionsViewpager.
            fragment.goToNextLevelButton.setOnClickListener(v -> {
                QuestionsViewpager questionsViewpager = (QuestionsViewpager) fragment.getActivity();

                questionsViewpager.showInterstitial();

                fragment.nextLevelLayout.setVisibility(View.GONE);
                androidx.fragment.app.FragmentManager transaction = fragment.getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transactionPipeline = UiUtils.createTransaction(transaction, R.anim.fraganimenter, R.anim.fraganimexit);
                transactionPipeline.replace(R.id.questions_container, new Question14Fragment());
                transactionPipeline.commit();
            });
        }
    }
}
