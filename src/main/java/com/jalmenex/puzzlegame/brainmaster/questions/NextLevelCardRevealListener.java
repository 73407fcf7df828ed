/*
 * Runs when an animation on Question97Fragment ends and opens the way to the next level. It brings
 * the fragment's shared next-level layout into view from zero scale and sets up the
 * go-to-next-level button. A tap on that button asks the host activity for an interstitial, hides
 * the layout and swaps Question98Fragment into the questions container.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextLevelCardRevealListener extends AnimatorListenerAdapter {
    public NextLevelCardRevealListener(Question97Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final Question97Fragment fragment;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Nothing happens once the fragment has no activity.
        if(fragment.getActivity() != null) {
            if(fragment.getActivity() != null) {
                // Scale is set to zero on both axes before the layout turns visible, so it starts
                // from nothing and grows toward the 1.0 targets given to animateScale.
                fragment.nextLevelLayout.setScaleX(0.0f);
                fragment.nextLevelLayout.setScaleY(0.0f);
                fragment.nextLevelLayout.setVisibility(View.VISIBLE);
                androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1.0f, 1.0f, 300));
                // Each animation end installs a new click listener, replacing any earlier one on
                // the button.
                fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
                        // The host must be a QuestionsViewpager or the cast above throws; the
                        // interstitial request comes before the layout is hidden and the fragment
                        // replaced.
                        fragment.nextLevelLayout.setVisibility(View.GONE);

                        FragmentManager activity = fragment.getActivity().getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction tran = UiUtils.createTransaction(activity, R.anim.fraganimenter, R.anim.fraganimexit);
                        tran.replace(R.id.questions_container, new Question98Fragment());
                        tran.commit();
                    }
                });
            }
        }
    }
}
