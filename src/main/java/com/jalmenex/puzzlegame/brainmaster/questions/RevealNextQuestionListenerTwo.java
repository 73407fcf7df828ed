package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.constraintlayout.core.widgets.d;
import androidx.fragment.app.a;
import androidx.fragment.app.z;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

/**
 * Runs when the celebration animation ends. It shows the next-level layout and wires its button to
 * open Question71Fragment.
 */
public final class RevealNextQuestionListenerTwo extends AnimatorListenerAdapter {
    public final Question70Fragment fragment;

    public RevealNextQuestionListenerTwo(Question70Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (fragment.l() != null) {
            if (fragment.l() == null) return;
            // Scale is zeroed before the layout turns visible, so it never shows at full size
            // early.
            fragment.nextLevelLayout.setScaleX(0);
            fragment.nextLevelLayout.setScaleY(0);
            fragment.nextLevelLayout.setVisibility(View.VISIBLE);
            d.f(ScaleAnimations.animateScale(fragment.nextLevelLayout, 1, 1, 300));
            fragment.goToNextLevelButton.setOnClickListener(v -> {
                ((QuestionsViewpager) fragment.l()).showInterstitial();
                fragment.nextLevelLayout.setVisibility(View.GONE);
                z fragmentManager = fragment.l().A();
                // From here on inside the lambda, fragment names this new Question71Fragment, not
                // the field. The two lines above still use the field.
                Question71Fragment fragment = new Question71Fragment();
                a transaction = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                transaction.d(R.id.questions_container, fragment);
                transaction.g();
            });
        }
    }
}
