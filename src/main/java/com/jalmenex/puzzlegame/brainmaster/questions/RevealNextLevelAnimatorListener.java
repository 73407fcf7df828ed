/*
 * Reacts to the end of Question34Fragment's celebration animation. It resets the next-level
 * layout's scale to zero, makes it visible, and scales it up through AdDisplayUtils.animateScale.
 * It then wires the next-level button so that a click calls showInterstitial on the hosting
 * QuestionsViewpager, hides the layout, and swaps in a new Question35Fragment. Nothing happens
 * when the fragment has no activity by the time the animation ends.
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

public final class RevealNextLevelAnimatorListener extends AnimatorListenerAdapter {
    public final Question34Fragment fragment;

    public RevealNextLevelAnimatorListener(Question34Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (fragment.getActivity() != null) {
            if (fragment.getActivity() != null) {
                // Scale is set to zero before the view becomes visible, so it is not drawn at full
                // size before animateScale runs toward 1.f on both axes over 300L.
                fragment.nextLevelLayout.setScaleX(0.f);
                fragment.nextLevelLayout.setScaleY(0.f);
                fragment.nextLevelLayout.setVisibility(View.VISIBLE);
                d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1.f, 1.f, 300L));
                // Replaces any earlier listener on the button; the handler needs the activity to
                // still be a QuestionsViewpager when clicked.
                fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
                        // Hiding the layout before the replace keeps it off screen while the next
                        // question animates in.
                        fragment.nextLevelLayout.setVisibility(View.GONE);
                        androidx.fragment.app.FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(fragmentManager,
                                R.anim.fraganimenter,
                                R.anim.fraganimexit);
                        // A new Question35Fragment goes into questions_container through a transaction
                        // built with the enter and exit animations.
                        transaction.replace(R.id.questions_container,
                                new Question35Fragment());
                        // commit schedules the replace on the fragment manager rather than running
                        // it at once, and commit itself is not state-loss tolerant.
                        transaction.commit();
                    }
                });
            }
        }
    }
}
