/*
 * Runs when the celebration animation ends: it pops in the activity's next-level panel and arms
 * its button. A tap on that button shows an interstitial, hides the panel and replaces the
 * question container with Question6Fragment. The fragment must still be attached, and its host
 * activity must be a QuestionsViewpager.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextLevelAnimationListener3 extends AnimatorListenerAdapter {
    public final Question5Fragment answerFragment;

    public NextLevelAnimationListener3(Question5Fragment question5Fragment) {
        this.answerFragment = question5Fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Returns early once the fragment has left its activity, because the click handler below
        // casts the activity and uses its fragment manager.
        if (this.answerFragment.getActivity() == null || this.answerFragment.getActivity() == null) {
            return;
        }
        // Starting from zero scale lets the panel grow in from nothing rather than flash at full
        // size when it turns visible.
        this.answerFragment.nextLevelLayout.setScaleX(0);
        this.answerFragment.nextLevelLayout.setScaleY(0);
        this.answerFragment.nextLevelLayout.setVisibility(View.VISIBLE);
        androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(this.answerFragment.nextLevelLayout, 1.0F, 1.0F, 300L));
        this.answerFragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((QuestionsViewpager) answerFragment.getActivity()).showInterstitial();
                // The panel belongs to the activity, so it is hidden before the swap or it would
                // stay over the next question.
                answerFragment.nextLevelLayout.setVisibility(View.GONE);
                androidx.fragment.app.FragmentManager fragmentManager = answerFragment.getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                // The transaction plays the enter and exit animations passed to createTransaction.
                fragmentTransaction.replace(R.id.questions_container, new Question6Fragment());
                fragmentTransaction.commit();
            }
        });
    }
}
