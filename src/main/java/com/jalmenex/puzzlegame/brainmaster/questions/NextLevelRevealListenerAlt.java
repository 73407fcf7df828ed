/*
 * Runs when the animation it listens to ends. It pops the next-level panel into view from zero
 * scale, then arms the panel's button to show an interstitial, hide the panel and replace the
 * question container with Question77Fragment. Everything goes through the Question76Fragment host,
 * so the host must have looked up nextLevelLayout and goToNextLevelButton before the animation
 * finishes.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.UiUtils;
import com.jalmenex.puzzlegame.brainmaster.R;

public final class NextLevelRevealListenerAlt extends AnimatorListenerAdapter {
    public final Question76Fragment host;

    public NextLevelRevealListenerAlt(final Question76Fragment host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        super.onAnimationEnd(animation);

        // A host with no activity has no panel to reveal and no fragment manager to swap with, so
        // the listener does nothing.
        if (host.getActivity() == null || host.getActivity() == null) {
            return;
        }

        // Scale is zeroed before the panel is made visible, so the animateScale call below, with
        // 1.0f, 1.0f and 300, grows it from nothing.
        host.nextLevelLayout.setScaleX(0.0f);
        host.nextLevelLayout.setScaleY(0.0f);
        host.nextLevelLayout.setVisibility(View.VISIBLE);
        int duration = 300;
        android.view.ViewPropertyAnimator animatorSet = AdDisplayUtils.animateScale(host.nextLevelLayout, 1.0f, 1.0f, duration);
        androidx.constraintlayout.core.widgets.d.f(animatorSet);

        // The button belongs to the host, so this replaces any listener set on it earlier. The
        // activity must be a QuestionsViewpager or the cast throws.
        host.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QuestionsViewpager) host.getActivity()).showInterstitial();
                host.nextLevelLayout.setVisibility(View.GONE);
                final int enterAnim = R.anim.fraganimenter,
                        exitAnim = R.anim.fraganimexit;
                androidx.fragment.app.FragmentManager fragmentManager = host.getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(fragmentManager, enterAnim, exitAnim);
                int containerId = R.id.questions_container;
                Question77Fragment fragment = new Question77Fragment();
                transaction.replace(containerId, fragment);
                transaction.commit();
            }
        });
    }
}
