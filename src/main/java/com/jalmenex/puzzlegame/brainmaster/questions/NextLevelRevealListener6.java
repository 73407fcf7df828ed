/*
 * Handles the end of Question51Fragment's celebration animation by revealing the activity's shared
 * next-level panel and pointing its button at a new Question52Fragment.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextLevelRevealListener6 extends AnimatorListenerAdapter {

    public final Question51Fragment fragment;

    public NextLevelRevealListener6(Question51Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // A detached fragment has no activity to show the panel in or to navigate with, so the
        // listener returns early.
        if (fragment.getActivity() == null || fragment.getActivity() == null) {
            return;
        }

        // The panel is made visible only after its scale is zeroed, so it grows from nothing
        // instead of flashing at full size first.
        fragment.nextLevelLayout.setScaleX(0);
        fragment.nextLevelLayout.setScaleY(0);
        fragment.nextLevelLayout.setVisibility(View.VISIBLE);
        androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1, 1, 300L));

        // goToNextLevelButton is the activity's shared button; this listener overwrites the one
        // set by any earlier level, so the button points at Question52Fragment.
        fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
                // The button's click shows the QuestionsViewpager interstitial first, which
                // requires that host type, then hides the panel.
                fragment.nextLevelLayout.setVisibility(View.GONE);
                FragmentManager transaction = fragment.getActivity().getSupportFragmentManager();
                // Question51Fragment is swapped out of questions_container for a fresh
                // Question52Fragment, using the fraganimenter and fraganimexit transitions.
                UiUtils.createTransaction(transaction, R.anim.fraganimenter, R.anim.fraganimexit)
                        .replace(R.id.questions_container, new Question52Fragment())
                        .commit();
            }
        });
    }
}
