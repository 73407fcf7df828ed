/*
 * Shows Question20Fragment's next-level panel once an animation ends, and makes its button lead to
 * SeriesQuestionFragment. The panel is first scaled to zero, then made visible and handed to
 * AdDisplayUtils.animateScale with 1F, 1F and 300, so it grows into view. A tap asks the
 * QuestionsViewpager host for an interstitial, hides the panel and replaces the questions
 * container using the enter and exit animations.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextLevelRevealListener8 extends AnimatorListenerAdapter {
        public final Question20Fragment question20Fragment;

    public NextLevelRevealListener8(Question20Fragment question20Fragment) {
        super();
        this.question20Fragment = question20Fragment;
    }

        @Override
        public final void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // With no activity there is nothing to show or navigate from, so the callback returns
            // early.
            if (question20Fragment.getActivity() == null || question20Fragment.getActivity() == null){
                return;
            }
            // Both axes start at zero before the visibility change, so the panel never flashes at
            // full size.
            question20Fragment.nextLevelLayout.setScaleX(0F);
            question20Fragment.nextLevelLayout.setScaleY(0F);
            question20Fragment.nextLevelLayout.setVisibility(View.VISIBLE);
            android.view.ViewPropertyAnimator scaleAnimator =
                    AdDisplayUtils.animateScale(question20Fragment.nextLevelLayout, 1F, 1F, 300);
            androidx.constraintlayout.core.widgets.d.f(scaleAnimator);
            // Each call replaces the button's previous listener rather than adding another. The
            // click path needs the activity to be a QuestionsViewpager and the fragment to still
            // be attached.
            question20Fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((QuestionsViewpager)question20Fragment.getActivity()).showInterstitial();
                    question20Fragment.nextLevelLayout.setVisibility(View.GONE);
                    androidx.fragment.app.FragmentManager fragmentManager = question20Fragment.getActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                    fragmentTransaction.replace(R.id.questions_container, new SeriesQuestionFragment());
                    fragmentTransaction.commit();
                }
            });
        }
    }
