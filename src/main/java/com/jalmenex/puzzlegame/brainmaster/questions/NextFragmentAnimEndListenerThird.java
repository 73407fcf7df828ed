/*
 * Handles the end of an animation on a Question66Fragment. It reveals the next-level panel and
 * gives its button a handler that shows an interstitial via the QuestionsViewpager activity, hides
 * the panel and loads Question67Fragment.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextFragmentAnimEndListenerThird extends AnimatorListenerAdapter {
    public final Question66Fragment host;

    public NextFragmentAnimEndListenerThird(Question66Fragment host) { this.host = host; }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The reveal only happens while the fragment is attached; with no activity, neither the
        // panel nor the button handler is touched.
        if(host.getActivity() != null) {
            if (host.getActivity() == null)
                return;
            // Reveal the next-level panel and wire its button to the next question
            host.nextLevelLayout.setScaleX(0.0f);
            host.nextLevelLayout.setScaleY(0.0f);
            // The panel is set to zero scale before it is shown, so it begins invisible in size
            // until the animateScale call with 1.0f, 1.0f and 300 runs.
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
                    // Whatever fills questions_container, this fragment included, is replaced by
                    // Question67Fragment, using the enter and exit animations built by
                    // createTransaction.
                    fragmentTransaction.replace(R.id.questions_container, new Question67Fragment());
                    fragmentTransaction.commit();
                }
            });
        }
    }
}
