/*
 * Animation listener that, once the celebration on a solved Question27Fragment ends, pops in the
 * activity's next-level panel and wires its button to move on to Question28Fragment. It reads the
 * fragment's nextLevelLayout and goToNextLevelButton, which the fragment must have bound before
 * the animation finishes.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

/**
 * Shows the next-level panel when the celebration animation ends. Its click handler replaces the
 * question with Question28Fragment.
 */
public final class NextButtonRevealListener3 extends AnimatorListenerAdapter {

    public final Question27Fragment fragment;

    public NextButtonRevealListener3(Question27Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Returns early when the fragment is detached, since the panel and the fragment manager
        // lookup both need the activity.
        if (!(fragment.getActivity() != null && fragment.getActivity() != null)) return;

        // Scale is zeroed before the panel becomes visible so it grows in from nothing instead of
        // flashing at full size.
        fragment.nextLevelLayout.setScaleX(0f);
        fragment.nextLevelLayout.setScaleY(0f);
        fragment.nextLevelLayout.setVisibility(View.VISIBLE);
        androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1.0f, 1.0f, 300L));
        // The click listener is set on each animation end and replaces any earlier one on the same
        // button.
        fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
                fragment.nextLevelLayout.setVisibility(View.GONE);
                androidx.fragment.app.FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
                fm.getClass();
                androidx.fragment.app.FragmentTransaction ft = UiUtils.createTransaction(fm, R.anim.fraganimenter, R.anim.fraganimexit);
                // replace removes the current question from questions_container, so this
                // listener's fragment is no longer shown after the commit.
                ft.replace(R.id.questions_container, new Question28Fragment());
                ft.commit();
            }
        });
    }
}
