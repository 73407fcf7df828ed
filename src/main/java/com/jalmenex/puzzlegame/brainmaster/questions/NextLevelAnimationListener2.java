/*
 * Runs when an OppositeSumFragment animation ends: it makes the next-level panel visible and
 * animates it from scale zero. It also sets the panel's button to move on to Question30Fragment.
 * That button asks the host activity, which must be a QuestionsViewpager, to show an interstitial,
 * then hides the panel and swaps the questions container to the new fragment with enter and exit
 * animations.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.jalmenex.puzzlegame.brainmaster.R;

public class NextLevelAnimationListener2 extends AnimatorListenerAdapter {

    public final OppositeSumFragment fragment;

    public NextLevelAnimationListener2(OppositeSumFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        if (fragment.getActivity() != null) {

            if (fragment.getActivity() != null) {

                // Scale is set to zero before the panel becomes visible, so it grows into view
                // instead of flashing at full size.
                fragment.nextLevelLayout.setScaleX(0f);
                fragment.nextLevelLayout.setScaleY(0f);
                fragment.nextLevelLayout.setVisibility(View.VISIBLE);

                androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1f, 1f, 300L));

                // A view holds a single click listener, so each run replaces the previous handler
                // rather than adding a second one.
                fragment.goToNextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ((QuestionsViewpager) fragment.getActivity()).showInterstitial();

                        fragment.nextLevelLayout.setVisibility(View.GONE);

                        FragmentManager manager = fragment.getActivity().getSupportFragmentManager();

                        androidx.fragment.app.FragmentTransaction transaction = com.jalmenex.puzzlegame.brainmaster.UiUtils.createTransaction(manager, R.anim.fraganimenter, R.anim.fraganimexit);

                        Question30Fragment question30Fragment = new Question30Fragment();

                        // replace removes whatever fragment sits in questions_container before
                        // adding the new one.
                        transaction.replace(R.id.questions_container, question30Fragment);
                        transaction.commit();
                    }
                });
            }
        }
    }
}
