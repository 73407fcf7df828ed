package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.FragmentTransitions;
import com.jalmenex.puzzlegame.brainmaster.R;

import java.util.Objects;

public final class NextLevelRevealListener13 extends AnimatorListenerAdapter {

    public final Question6Fragment fragment;

    public NextLevelRevealListener13(Question6Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (fragment.l() != null) {
            if (fragment.l() != null) {
                // Scale is zeroed before the layout becomes visible so it grows from nothing to
                // scale 1 over 300 instead of flashing at full size.
                fragment.nextLevelLayout.setScaleX(0);
                fragment.nextLevelLayout.setScaleY(0);
                fragment.nextLevelLayout.setVisibility(View.VISIBLE);
                androidx.constraintlayout.core.widgets.d.f(ScaleAnimations.animateScale(fragment.nextLevelLayout, 1f, 1f, 300L));
                // The click handler assumes fragment.l() is a QuestionsViewpager; any other type
                // throws ClassCastException.
                fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((QuestionsViewpager) fragment.l()).showInterstitial();
                        fragment.nextLevelLayout.setVisibility(View.GONE);
                        // requireNonNull makes a null from A() fail here at once.
                        androidx.fragment.app.a transaction = FragmentTransitions.createTransaction(Objects.requireNonNull(fragment.l().A()), R.anim.fraganimenter, R.anim.fraganimexit);
                        transaction.d(R.id.questions_container, new QuestionSevenFragment());
                        transaction.g();
                    }
                });
            }
        }

    }
}
