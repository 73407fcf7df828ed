/*
 * When the celebration animation in Question47Fragment ends, the next-level panel is shown from
 * zero scale and grown by animateScale toward 1.0. Its button is then set to advance to
 * QuestionFragment2. A tap asks the hosting QuestionsViewpager for an interstitial, hides the
 * panel, and swaps the questions container's fragment using the enter and exit animations.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class ShowNextLevelAnimListener extends AnimatorListenerAdapter {
    public final Question47Fragment fragment;

    public ShowNextLevelAnimListener(Question47Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        Question47Fragment fragment = this.fragment;
        if (fragment.getActivity() != null && fragment.getActivity() != null) {

            // The scale is reset to zero before the panel becomes visible, so it grows in rather
            // than flashing at full size.
            fragment.nextLevelLayout.setScaleX(0.0f);
            fragment.nextLevelLayout.setScaleY(0.0f);
            fragment.nextLevelLayout.setVisibility(View.VISIBLE);
            androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(
                    fragment.nextLevelLayout,
                    1.0f,
                    1.0f,
                    300L
            ));

            // Setting the listener here replaces any earlier one, so the button advances the level
            // only through this handler.
            fragment.nextLevelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ((QuestionsViewpager) ShowNextLevelAnimListener.this.fragment.getActivity()).showInterstitial();
                    ShowNextLevelAnimListener.this.fragment.nextLevelLayout.setVisibility(View.GONE);
                    // getActivity() is read when the button is tapped, so the fragment must still
                    // be attached to a QuestionsViewpager at that moment.
                    androidx.fragment.app.FragmentManager fragmentManager = ShowNextLevelAnimListener.this.fragment.getActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                    // replace drops every fragment in questions_container, including this level,
                    // and commit applies the change asynchronously.
                    transaction.replace(R.id.questions_container, new QuestionFragment2());
                    transaction.commit();
                }
            });
        }
    }
}
