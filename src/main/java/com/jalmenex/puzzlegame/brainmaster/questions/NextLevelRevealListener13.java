/*
 * Runs when the animation it listens to ends, and acts only while Question6Fragment is still
 * attached. It reveals nextLevelLayout and wires goToNextLevelButton. Pressing that button asks
 * the host to show an interstitial, hides the layout, and replaces the contents of
 * questions_container with a new QuestionSevenFragment, using the enter and exit animations. The
 * button listener is set again on each end event, and setOnClickListener replaces the earlier one,
 * so only one handler is active.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.UiUtils;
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
        if (fragment.getActivity() != null) {
            if (fragment.getActivity() != null) {
                // Scale is zeroed before the layout becomes visible, so it does not show at full
                // size first.
                fragment.nextLevelLayout.setScaleX(0);
                fragment.nextLevelLayout.setScaleY(0);
                fragment.nextLevelLayout.setVisibility(View.VISIBLE);
                androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1f, 1f, 300L));
                fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                    // The host activity must be a QuestionsViewpager, because the click casts it
                    // to call showInterstitial.
                    @Override
                    public void onClick(View v) {
                        ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
                        fragment.nextLevelLayout.setVisibility(View.GONE);
                        androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(Objects.requireNonNull(fragment.getActivity().getSupportFragmentManager()), R.anim.fraganimenter, R.anim.fraganimexit);
                        transaction.replace(R.id.questions_container, new QuestionSevenFragment());
                        transaction.commit();
                    }
                });
            }
        }

    }
}
