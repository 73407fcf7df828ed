/*
 * Holds the Question67Fragment it was built with and works in two stages: when the animator it
 * listens to ends, the fragment's next-level layout is revealed, and moving on to the next
 * question waits until the button in that layout is pressed.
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

/**
 * Runs when the celebration animation ends. It shows the next-level layout and wires its button to
 * open Question68Fragment.
 */
public final class RevealNextQuestionListener extends AnimatorListenerAdapter {
    public final Question67Fragment fragment;

    public RevealNextQuestionListener(Question67Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Fragment views are touched only while the fragment is still attached, since the later
        // cast and the fragment manager lookup both need its activity.
        if (fragment.getActivity() != null) {
            if (fragment.getActivity() == null) return;
            // Scale starts at zero on both axes before the layout becomes visible, so it is not
            // drawn at full size before the scale call with targets 1, 1 and 300 is made.
            fragment.nextLevelLayout.setScaleX(0);
            fragment.nextLevelLayout.setScaleY(0);
            fragment.nextLevelLayout.setVisibility(View.VISIBLE);
            d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1, 1, 300));
            // The handler looks up the activity again at click time instead of capturing it, then
            // shows the interstitial, hides the layout, and swaps a new Question68Fragment into
            // questions_container with the enter and exit animations.
            fragment.goToNextLevelButton.setOnClickListener(v -> {
                ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
                fragment.nextLevelLayout.setVisibility(View.GONE);
                androidx.fragment.app.FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                Question68Fragment levelFragment = new Question68Fragment();
                androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                transaction.replace(R.id.questions_container, levelFragment);
                transaction.commit();
            });
        }
    }
}
