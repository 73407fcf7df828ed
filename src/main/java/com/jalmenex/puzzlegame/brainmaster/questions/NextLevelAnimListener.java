/*
 * Runs when the QuestionSevenFragment celebration animation ends. It reveals the activity's shared
 * next-level panel, starting from zero scale, and wires the panel's button. That button asks the
 * QuestionsViewpager host to show an interstitial, hides the panel, and swaps a
 * SumGridQuestionFragment into the questions container with enter and exit animations.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextLevelAnimListener extends AnimatorListenerAdapter {
    public final QuestionSevenFragment fragment;

    public NextLevelAnimListener(QuestionSevenFragment questionFragment){
        fragment = questionFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (fragment.getActivity() != null && fragment.getActivity() != null) {
            // Scale is reset to zero before the panel becomes visible, so it is never seen at full
            // size before the call on the next line starts with targets 1, 1 and 300.
            fragment.nextLevelLayout.setScaleX(0);
            fragment.nextLevelLayout.setScaleY(0);
            fragment.nextLevelLayout.setVisibility(View.VISIBLE);
            androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout,
                    1, 1, 300));

            // The click listener is set again on every animation end, replacing any earlier
            // listener on the shared button.
            fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                        ((QuestionsViewpager) fragment.getActivity()).showInterstitial();

                    fragment.nextLevelLayout.setVisibility(View.GONE);
                    // The host activity is read again when the button is clicked, not when the
                    // listener is built.
                    androidx.fragment.app.FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction ft = UiUtils.createTransaction(fm,
                            R.anim.fraganimenter, R.anim.fraganimexit);
                    // replace removes whatever fragment is in questions_container, including the
                    // current question, and puts the new grid question in its place.
                    ft.replace(R.id.questions_container,
                            new SumGridQuestionFragment());
                    ft.commit();
                }
            });

        }
    }
}
