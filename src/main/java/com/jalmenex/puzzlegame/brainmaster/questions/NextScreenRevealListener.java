/*
 * After an animation ends on a Question87Fragment, reveals its next-level panel and arms the
 * panel's button. A tap on the button shows the host QuestionsViewpager's interstitial and hides
 * the panel. It then swaps a new Question88Fragment into questions_container with enter and exit
 * animations.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.constraintlayout.core.widgets.d;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextScreenRevealListener extends AnimatorListenerAdapter {

    public final Question87Fragment fragment;
    public NextScreenRevealListener(Question87Fragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
            // Nothing is shown when the fragment has no activity, since the click handler below
            // reaches the host and its fragment manager through getActivity().
            if (fragment.getActivity() != null) {
                if (fragment.getActivity() != null) {
                    // Scale is zeroed before the panel is made visible, so it appears at zero
                    // size; the call below is given 1.0f for both axes.
                    fragment.nextLevelLayout.setScaleX(0.0f);
                    fragment.nextLevelLayout.setScaleY(0.0f);
                    fragment.nextLevelLayout.setVisibility(View.VISIBLE);
                    d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1.0f, 1.0f, 300));

                    // A view holds one click listener, so each run of this method replaces any
                    // handler set on the button by an earlier run.
                    fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
                            fragment.nextLevelLayout.setVisibility(View.GONE);
                            androidx.fragment.app.FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                            androidx.fragment.app.FragmentTransaction fragmentTransaction = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                            fragmentTransaction.replace(R.id.questions_container, new Question88Fragment());
                            fragmentTransaction.commit();
                        }
                    });
                }
            }

    }
}
