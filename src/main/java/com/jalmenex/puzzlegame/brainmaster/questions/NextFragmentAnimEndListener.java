/*
 * Runs when an animation on a Question37Fragment finishes. It pops up the level-complete panel and
 * arms its button, so that a tap shows an interstitial through the QuestionsViewpager activity,
 * hides the panel and swaps in Question38Fragment.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextFragmentAnimEndListener extends AnimatorListenerAdapter {
    public final Question37Fragment host;

    public NextFragmentAnimEndListener(Question37Fragment host) { this.host = host; }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Nothing is touched once the fragment has lost its activity, because the panel, the
        // button handler and the fragment manager all depend on it.
        if(host.getActivity() != null) {
            if (host.getActivity() == null)
                return;
            // Reveal the next-level panel and wire its button to the next question
            host.nextLevelLayout.setScaleX(0.0f);
            host.nextLevelLayout.setScaleY(0.0f);
            // Scale is zeroed before the panel becomes visible, so it starts from nothing when the
            // animateScale call, given 1.0f, 1.0f and 300, runs.
            host.nextLevelLayout.setVisibility(View.VISIBLE);
            androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(host.nextLevelLayout, 1.0f, 1.0f, 300));
            host.nextLevelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ((QuestionsViewpager) host.getActivity()).showInterstitial();
                    host.nextLevelLayout.setVisibility(View.GONE);
                    FragmentManager fragmentManager = host.getActivity().getSupportFragmentManager();

                    androidx.fragment.app.FragmentTransaction fragmentTransaction = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter,
                            R.anim.fraganimexit);
                    // replace removes whatever sits in questions_container, this fragment
                    // included, using the enter and exit animations set by createTransaction.
                    fragmentTransaction.replace(R.id.questions_container, new Question38Fragment());
                    fragmentTransaction.commit();
                }
            });
        }
    }
}
