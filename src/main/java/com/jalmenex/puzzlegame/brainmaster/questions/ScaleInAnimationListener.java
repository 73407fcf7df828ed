/*
 * Waits for an animation on Question88Fragment to end, then brings in the host's next-level
 * overlay: it shrinks the overlay to zero, makes it visible and scales it back up to full size. It
 * then sets the overlay's button to show an interstitial through QuestionsViewpager, hide the
 * overlay and replace the questions container with Question89Fragment, using the fraganimenter and
 * fraganimexit animations.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

    public final class ScaleInAnimationListener extends AnimatorListenerAdapter {

        public final Question88Fragment fragment;

        public ScaleInAnimationListener(Question88Fragment fragment) {
            this.fragment=fragment;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Only an attached fragment has the overlay and fragment manager this work needs;
            // otherwise the end event is ignored.
            if (fragment.getActivity()!=null) {
                    if (fragment.getActivity() != null) {
                        fragment.nextLevelLayout.setScaleX(0);
                        fragment.nextLevelLayout.setScaleY(0);
                        fragment.nextLevelLayout.setVisibility(View.VISIBLE);
                        androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1, 1, 300));
                        // A new click listener is set on each animation end and replaces any
                        // earlier one rather than adding to it.
                        fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
                                fragment.nextLevelLayout.setVisibility(View.GONE);
                                androidx.fragment.app.FragmentManager transaction = fragment.getActivity().getSupportFragmentManager();
                                androidx.fragment.app.FragmentTransaction fragmentTransaction = UiUtils.createTransaction(transaction, R.anim.fraganimenter, R.anim.fraganimexit);
                                fragmentTransaction.replace(R.id.questions_container, new Question89Fragment());
                                fragmentTransaction.commit();
                            }
                        });

                    }
            }
        }
    }
