/*
 * Reacts to the end of Question55Fragment's celebration animation by popping in the activity's
 * next-level layout and arming its button. A tap shows an interstitial through the
 * QuestionsViewpager host, hides the layout and swaps questions_container to a new
 * Question56Fragment with enter and exit animations.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextLevelAnimatorListener2 extends AnimatorListenerAdapter {

    public final Question55Fragment fragment;

    public NextLevelAnimatorListener2(Question55Fragment questionFiveFragment) {
        this.fragment = questionFiveFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (fragment.getActivity() != null) {

            if (fragment.getActivity() != null) {

                // Scale starts at 0 before the layout is made visible; AdDisplayUtils.animateScale
                // is then called with 1, 1 and 300.
                fragment.nextLevelLayout.setScaleX(0);
                fragment.nextLevelLayout.setScaleY(0);
                fragment.nextLevelLayout.setVisibility(View.VISIBLE);

                android.view.ViewPropertyAnimator goToNextLevelAnim = AdDisplayUtils.
                        animateScale(fragment.nextLevelLayout, 1, 1, 300);
                androidx.constraintlayout.core.widgets.d.f(goToNextLevelAnim);

                // setOnClickListener replaces any earlier listener, so repeated animation ends
                // still leave a single handler.
                fragment.goToNextLevelButton.setOnClickListener(v -> {
                    ((QuestionsViewpager) fragment.getActivity()).showInterstitial();

                    // The layout is hidden before the questions_container content is switched to a
                    // new Question56Fragment with the enter and exit animations.
                    fragment.nextLevelLayout.setVisibility(View.GONE);

                    FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = UiUtils.createTransaction(fragmentManager,
                            R.anim.fraganimenter,
                            R.anim.fraganimexit);

                    // replace removes whatever fragment currently occupies questions_container
                    // before adding the new one.
                    fragmentTransaction.replace(R.id.questions_container,
                            new Question56Fragment());
                    fragmentTransaction.commit();
                });
            }
        }
    }
}
