/*
 * Runs the same reveal-then-navigate flow for Question70Fragment: when the animator ends, the
 * fragment's next-level layout pops in from zero scale, and its button gets a handler that moves
 * on to Question71Fragment.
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

public final class RevealNextQuestionListenerTwo extends AnimatorListenerAdapter {
    public final Question70Fragment fragment;

    public RevealNextQuestionListenerTwo(Question70Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Nothing happens if the fragment has lost its activity by the time the animation ends.
        if (fragment.getActivity() != null) {
            if (fragment.getActivity() == null) return;
            fragment.nextLevelLayout.setScaleX(0);
            fragment.nextLevelLayout.setScaleY(0);
            fragment.nextLevelLayout.setVisibility(View.VISIBLE);
            d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1, 1, 300));
            // This fragment exposes its button as goToNextLevel, so the handler is set on that
            // field.
            fragment.goToNextLevel.setOnClickListener(v -> {
                ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
                fragment.nextLevelLayout.setVisibility(View.GONE);
                androidx.fragment.app.FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                // From here on, the local named fragment hides the field, so the replace below
                // inserts the new Question71Fragment, while the lines above still use the held
                // Question70Fragment.
                Question71Fragment fragment = new Question71Fragment();
                androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                transaction.replace(R.id.questions_container, fragment);
                transaction.commit();
            });
        }
    }
}
