/*
 * Reacts to the end of an animation on a Question69Fragment by popping up that fragment's
 * next-level panel and arming its button. The panel is shrunk to zero, made visible and scaled up.
 * A press on the button then asks the host activity for an interstitial, hides the panel and swaps
 * Question70Fragment into the questions container.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextLevelRevealListener9 extends AnimatorListenerAdapter {
    /**
     * Held so the callback can reach the fragment's panel, button and host activity when the
     * animation finishes.
     */
    public final Question69Fragment fragment;
    public NextLevelRevealListener9(Question69Fragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Nothing is shown or wired once the fragment has lost its activity, because both the
        // panel and the navigation need it.
        if(fragment.getActivity() != null){
            if(fragment.getActivity() != null) {
                // Setting zero scale before making the panel visible means it appears at no size,
                // and the 300 ms scale to 1 grows it in rather than flashing at full size first.
                fragment.nextLevelLayout.setScaleX(0);
                fragment.nextLevelLayout.setScaleY(0);
                fragment.nextLevelLayout.setVisibility(View.VISIBLE);
                androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1, 1, 300));
                // setOnClickListener replaces any earlier listener, so if this callback runs again
                // the button still has a single handler.
                fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // Navigate to the next question screen.
                        ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
                        fragment.nextLevelLayout.setVisibility(View.GONE);
                        androidx.fragment.app.FragmentManager transaction = fragment.getActivity().getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction ft = UiUtils.createTransaction(transaction, R.anim.fraganimenter, R.anim.fraganimexit);
                        // The cast above needs a QuestionsViewpager host or it throws; replace
                        // removes whatever fragment sits in questions_container and adds
                        // Question70Fragment with the two animation resources given to
                        // createTransaction.
                        ft.replace(R.id.questions_container, new Question70Fragment());
                        ft.commit();
                    }
                });
            }
        }
    }
}
