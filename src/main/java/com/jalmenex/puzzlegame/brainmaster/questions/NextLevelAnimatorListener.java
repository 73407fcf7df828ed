/*
 * Runs when an animation on a Question49Fragment ends and reveals that fragment's next-level panel
 * with a 300 ms scale-up. It then wires the panel's button so that a click shows the activity's
 * interstitial, hides the panel and replaces the questions container with a new
 * Question50Fragment. The replace uses the enter and exit fragment animations. Nothing happens if
 * the fragment is no longer attached to an activity.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public class NextLevelAnimatorListener extends AnimatorListenerAdapter {

    public final Question49Fragment questionFragment;

    public NextLevelAnimatorListener(Question49Fragment questionFragment) {
        this.questionFragment = questionFragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        if (questionFragment.getActivity() != null && questionFragment.getActivity() != null) {

            // Scale is zeroed before the panel becomes visible, so it grows from nothing instead
            // of flashing at full size.
            questionFragment.nextLevelLayout.setScaleX(0);
            questionFragment.nextLevelLayout.setScaleY(0);
            questionFragment.nextLevelLayout.setVisibility(View.VISIBLE);

            androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(questionFragment.nextLevelLayout, 1, 1, 300));
            questionFragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                // The host activity must be a QuestionsViewpager, or the cast in the first
                // statement throws.
                @Override
                public void onClick(View v) {
                    ((QuestionsViewpager) questionFragment.getActivity()).showInterstitial();
                    questionFragment.nextLevelLayout.setVisibility(View.GONE);

                    // The activity is read again at click time, so the transaction runs against
                    // the current host's fragment manager.
                    FragmentManager fragmentManager = questionFragment.getActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction =
                            UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                    transaction.replace(R.id.questions_container, new Question50Fragment());
                    transaction.commit();
                }
            });
        }
    }
}
