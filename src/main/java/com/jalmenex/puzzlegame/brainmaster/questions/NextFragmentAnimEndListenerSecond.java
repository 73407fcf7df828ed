/*
 * When an animation on a Question54Fragment completes, this listener reveals the level-complete
 * panel and binds its button. A tap then shows an interstitial through the QuestionsViewpager
 * activity, hides the panel and moves on to Question55Fragment.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextFragmentAnimEndListenerSecond extends AnimatorListenerAdapter {
    public final Question54Fragment host;

    public NextFragmentAnimEndListenerSecond(Question54Fragment host) { this.host = host; }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Once the fragment has no activity, the end of the animation is ignored, because every
        // later step reads views or the fragment manager through it.
        if(host.getActivity() != null) {
            if (host.getActivity() == null)
                return;
            // Reveal the next-level panel and wire its button to the next question
            host.nextLevelLayout.setScaleX(0.0f);
            host.nextLevelLayout.setScaleY(0.0f);
            // Zero scale is applied before the panel turns visible, so it does not appear at full
            // size before the animateScale call, given 1.0f, 1.0f and 300, takes effect.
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
                    // The transaction swaps out the content of questions_container, this fragment
                    // included, for Question55Fragment, using the enter and exit animations from
                    // createTransaction.
                    fragmentTransaction.replace(R.id.questions_container, new Question55Fragment());
                    fragmentTransaction.commit();
                }
            });
        }
    }
}
