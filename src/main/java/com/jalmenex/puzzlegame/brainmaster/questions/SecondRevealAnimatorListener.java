/*
 * Same reveal pattern as FirstRevealAnimatorListener, but for Question38Fragment. At animation end
 * the next-level panel scales in. Its button, when tapped, asks QuestionsViewpager for an
 * interstitial, hides the panel and replaces questions_container with Question39Fragment.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;

public final class SecondRevealAnimatorListener extends AnimatorListenerAdapter {
    public final Question38Fragment fragment;

    public SecondRevealAnimatorListener(Question38Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    // Pops in the next-level panel and lets it open the next question
    @Override
    public final void onAnimationEnd(Animator animatiorListener) {
        super.onAnimationEnd(animatiorListener);
        // The panel, its button and the later fragment transaction all depend on the activity, so
        // a detached fragment skips the whole reveal.
        if (fragment.getActivity() != null)
            if (fragment.getActivity() != null) {
                // Both scales are zeroed while still hidden, so the scale-up to 1 starts from an
                // invisible size.
                fragment.nextLevelLayout.setScaleX(0.0f);
                fragment.nextLevelLayout.setScaleY(0.0f);
                fragment.nextLevelLayout.setVisibility(View.VISIBLE);
                androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1f, 1f, 300));
                fragment.nextLevelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
                        fragment.nextLevelLayout.setVisibility(View.GONE);
                        androidx.fragment.app.FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = com.jalmenex.puzzlegame.brainmaster.UiUtils.createTransaction(manager,
                                R.anim.fraganimenter, R.anim.fraganimexit);
                        // replace drops whatever fragment sits in questions_container and adds a
                        // fresh Question39Fragment, using the fraganimenter and fraganimexit
                        // resources passed to createTransaction.
                        transaction.replace(R.id.questions_container, new Question39Fragment());
                        transaction.commit();
                    }
                });
            }
    }
}
