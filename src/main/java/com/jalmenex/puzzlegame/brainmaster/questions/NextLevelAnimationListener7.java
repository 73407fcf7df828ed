/*
 * Animation-end callback for Question31Fragment. Once the fragment is confirmed attached, it pops
 * the next-level panel in from zero scale and binds goToNextLevelButton. That button's tap shows
 * an interstitial via the QuestionsViewpager host, hides the panel and replaces the question
 * container's fragment with a new QuestionFragment.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

/**
 * When the celebration animation ends, reveals Question31Fragment's next-level panel and points
 * its button at QuestionFragment.
 */
public final class NextLevelAnimationListener7 extends AnimatorListenerAdapter {
    public final Question31Fragment fragment;

    public NextLevelAnimationListener7(Question31Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // A detached fragment returns null here, e.g. when the animation ends after the user has
        // left. Stopping avoids touching views and wiring a handler that casts the activity.
        if (fragment.getActivity() == null) {
            return;
        }

        if (fragment.getActivity() == null) {
            return;
        }

        fragment.nextLevelLayout.setScaleX(0);
        fragment.nextLevelLayout.setScaleY(0);

        fragment.nextLevelLayout.setVisibility(View.VISIBLE);

        androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1f, 1f, 300L));

        // setOnClickListener replaces any earlier listener, so repeated animation ends leave
        // exactly one handler on the button.
        fragment.goToNextLevelButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
                        fragment.nextLevelLayout.setVisibility(View.GONE);

                        androidx.fragment.app.FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(
                                manager, R.anim.fraganimenter, R.anim.fraganimexit);
                        transaction.replace(R.id.questions_container,
                                new QuestionFragment());
                        transaction.commit();
                    }
                }
        );


    }
}
