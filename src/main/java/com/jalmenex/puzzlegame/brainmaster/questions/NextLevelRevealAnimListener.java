/*
 * Reacts to the end of Question63Fragment's celebration animation by popping up the activity's
 * shared next-level panel and wiring its button to open Question64Fragment with a transition.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextLevelRevealAnimListener extends AnimatorListenerAdapter {

    public final Question63Fragment fragment;

    public NextLevelRevealAnimListener(Question63Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // When the fragment is no longer attached, the panel is not shown, because getActivity is
        // needed for the navigation below.
        if (fragment.getActivity() == null || fragment.getActivity() == null) {
            return;
        }

        // Scale is set to zero before the panel becomes visible, so it starts collapsed when the
        // scale call runs.
        fragment.nextLevelLayout.setScaleX(0);
        fragment.nextLevelLayout.setScaleY(0);
        fragment.nextLevelLayout.setVisibility(View.VISIBLE);
        androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1, 1, 300L));

        // The button belongs to the activity and is shared by every level; this listener replaces
        // whatever an earlier level set, so the button leads to the level after this one.
        fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
                // The host must be a QuestionsViewpager for the interstitial call; the panel is
                // hidden before the fragment is swapped.
                fragment.nextLevelLayout.setVisibility(View.GONE);
                FragmentManager transaction = fragment.getActivity().getSupportFragmentManager();
                // replace puts a new Question64Fragment in questions_container in place of the
                // current fragment, using the enter and exit animations.
                UiUtils.createTransaction(transaction, R.anim.fraganimenter, R.anim.fraganimexit)
                        .replace(R.id.questions_container, new Question64Fragment())
                        .commit();
            }
        });
    }
}
