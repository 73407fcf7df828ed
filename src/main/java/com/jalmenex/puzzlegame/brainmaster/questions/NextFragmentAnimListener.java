/*
 * Runs when a solved question's celebration animation ends. It pops up the next-level overlay
 * starting from scale 0 and arms its button. A tap on the button shows an interstitial through the
 * host QuestionsViewpager, hides the overlay and swaps Question75Fragment into questions_container
 * with enter and exit animations. The fragment's views and activity are read when each callback
 * fires, so the fragment must still hold them then.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextFragmentAnimListener extends AnimatorListenerAdapter {
    public final FigureArithmeticQuestionFragment fragment;

    public NextFragmentAnimListener(FigureArithmeticQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Skipped when the fragment is detached, because the overlay and its button come from the
        // host activity.
        if (fragment.getActivity() != null && fragment.getActivity() != null) {
            // Scale is zeroed before the overlay is made visible, so nothing shows until it is
            // scaled back up toward 1.
            fragment.nextLevelLayout.setScaleX(0);
            fragment.nextLevelLayout.setScaleY(0);
            fragment.nextLevelLayout.setVisibility(View.VISIBLE);

            androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1, 1, 300));

            // setOnClickListener replaces any earlier listener, so a repeated animation end never
            // leaves two handlers on the button.
            fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
                    fragment.nextLevelLayout.setVisibility(View.GONE);
                    androidx.fragment.app.FragmentManager fragmentManager = fragment.getActivity()
                            .getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction ft = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                    ft.replace(R.id.questions_container, new Question75Fragment());
                    ft.commit();
                }
            });
        }
    }
}
