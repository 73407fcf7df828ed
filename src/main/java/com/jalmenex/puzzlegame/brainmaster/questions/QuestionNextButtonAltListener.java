/*
 * Runs when Question96Fragment's completion animation ends. It pops up the next-level overlay and
 * wires the overlay's button to replace the question with Question97Fragment. Nothing happens if
 * the fragment has no activity when the animation ends.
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

public final class QuestionNextButtonAltListener extends AnimatorListenerAdapter {
    public QuestionNextButtonAltListener(Question96Fragment Question96Fragment) {
        this.fragment = Question96Fragment;
    }

    public final Question96Fragment fragment;

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (fragment.getActivity() != null) {
            if (fragment.getActivity() != null){
                // The overlay is made visible at zero scale, so nothing of it is drawn until its
                // scale is raised.
                fragment.nextLevelLayout.setScaleX(0);
                fragment.nextLevelLayout.setScaleY(0);
                fragment.nextLevelLayout.setVisibility(View.VISIBLE);
                d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1, 1, 300));
                // This is set on every animation end, and setOnClickListener keeps only the latest
                // listener, so repeated ends do not stack handlers.
                fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
                        // The host must be a QuestionsViewpager for the cast above. The overlay is
                        // hidden before the swap so it does not stay over the next question.
                        fragment.nextLevelLayout.setVisibility(View.GONE);
                        androidx.fragment.app.FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction fragmentTransaction = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                        Question97Fragment nextLevelFragment = new Question97Fragment();
                        // replace removes the fragments now in questions_container and adds the
                        // new level; commit schedules the change instead of running it at once.
                        fragmentTransaction.replace(R.id.questions_container, nextLevelFragment);
                        fragmentTransaction.commit();
                    }
                });
            }
        }
    }
}
