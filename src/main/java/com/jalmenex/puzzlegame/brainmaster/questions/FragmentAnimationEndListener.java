/*
 * Reacts to the end of an animation on an AnswerInputScreenD by revealing the activity's
 * next-level panel and wiring its button so the player can move on. While the host still has an
 * activity, the panel is shrunk to zero, made visible and scaled up. A tap then shows an
 * interstitial through the QuestionsViewpager host, hides the panel and swaps Question46Fragment
 * into questions_container.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

/**
 * End listener for an animation on a AnswerInputScreenD. It returns quietly when
 * host.getActivity() is null.
 */
public final class FragmentAnimationEndListener extends AnimatorListenerAdapter {
    
    public final AnswerInputScreenD host;


    public FragmentAnimationEndListener(AnswerInputScreenD host) {
        super();
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (host.getActivity() != null) {
            if (host.getActivity() != null) {
                // The next-level panel grows in and its button opens the next level.
                host.nextLevelLayout.setScaleX(0);
                host.nextLevelLayout.setScaleY(0);
                host.nextLevelLayout.setVisibility(View.VISIBLE);
                androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(host.nextLevelLayout, 1, 1, 300));
                // The activity is read again at tap time and must be a QuestionsViewpager, or the
                // cast fails; each call replaces the button's earlier listener.
                host.goToNextLevelButton.setOnClickListener(v -> {
                    ((QuestionsViewpager) host.getActivity()).showInterstitial();
                    host.nextLevelLayout.setVisibility(View.GONE);
                    FragmentTransaction transaction = UiUtils.createTransaction(
                            host.getActivity().getSupportFragmentManager(), R.anim.fraganimenter, R.anim.fraganimexit);
                    transaction.replace(R.id.questions_container, new Question46Fragment());
                    transaction.commit();
                });
            }
        }
    }
}
