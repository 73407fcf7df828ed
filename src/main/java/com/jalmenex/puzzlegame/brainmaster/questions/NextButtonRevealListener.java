/*
 * When the owning Question40Fragment's animation ends, this shows the next-level panel and arms
 * its button to move on to Question41Fragment. A click asks the QuestionsViewpager host for an
 * interstitial, hides the panel, and swaps the questions container to the next question using
 * enter and exit animations.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextButtonRevealListener extends AnimatorListenerAdapter {
    public final Question40Fragment owner;

    public NextButtonRevealListener(Question40Fragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Everything is skipped once the fragment has left its activity, since the click handler
        // needs that activity.
        if (this.owner.getActivity() != null && this.owner.getActivity() != null) {
            // Scale is reset to 0 before the panel is shown, so it starts at zero size before the
            // animation built with target 1.0 and 300L is passed on.
            this.owner.nextLevelLayout.setScaleX(0.0f);
            this.owner.nextLevelLayout.setScaleY(0.0f);
            this.owner.nextLevelLayout.setVisibility(View.VISIBLE);
            androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(this.owner.nextLevelLayout, 1.0f, 1.0f, 300L));
            // setOnClickListener replaces any earlier listener, so a repeated animation end leaves
            // only one handler. The handler casts the host activity to QuestionsViewpager, which
            // the host must be.
            this.owner.nextLevelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ((QuestionsViewpager) NextButtonRevealListener.this.owner.getActivity()).showInterstitial();
                    NextButtonRevealListener.this.owner.nextLevelLayout.setVisibility(View.GONE);
                    androidx.fragment.app.FragmentManager fragmentManager = NextButtonRevealListener.this.owner.getActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                    // replace removes the current question from questions_container and adds a new
                    // Question41Fragment.
                    transaction.replace(R.id.questions_container, new Question41Fragment());
                    transaction.commit();
                }
            });
        }
    }
}
