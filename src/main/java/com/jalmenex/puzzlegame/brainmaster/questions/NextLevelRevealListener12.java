/*
 * Reacts to the end of a celebration animation on a QuestionFragmentE by popping the activity's
 * next-level panel in from zero scale and wiring its button. Pressing that button shows an
 * interstitial through the hosting QuestionsViewpager, hides the panel again, and replaces the
 * questions container with a TriangleQuestionFragment using enter and exit animations. The
 * listener reads the fragment's nextLevelLayout and goToNextLevelButton, so both must already be
 * bound when the animation ends.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextLevelRevealListener12 extends AnimatorListenerAdapter {
    public final QuestionFragmentE fragment;

    public NextLevelRevealListener12(QuestionFragmentE fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The fragment may be detached by the time the animation finishes. Without an activity
        // there is no panel to show and no fragment manager to navigate with, so nothing is done.
        if (fragment.getActivity() != null) {
            Context context = fragment.getActivity();
            if (context != null) {
                // Scale is zeroed before the view becomes visible, so the panel grows from nothing
                // to full size over 300 ms instead of flashing at full size first.
                fragment.nextLevelLayout.setScaleX(0.0f);
                fragment.nextLevelLayout.setScaleY(0.0f);
                fragment.nextLevelLayout.setVisibility(View.VISIBLE);
                androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1.0f, 1.0f, 300L));
                fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        ((QuestionsViewpager) NextLevelRevealListener12.this.fragment.getActivity()).showInterstitial();
                        NextLevelRevealListener12.this.fragment.nextLevelLayout.setVisibility(View.GONE);
                        final androidx.fragment.app.FragmentManager fragmentManager = NextLevelRevealListener12.this.fragment.getActivity().getSupportFragmentManager();
                        final androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                        transaction.replace(R.id.questions_container, new TriangleQuestionFragment());
                        transaction.commit();
                    }
                });
            }
        }
    }
}
