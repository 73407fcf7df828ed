/*
 * When a celebration animation ends, pops up the next-level panel of a NumberPuzzleFragment and
 * wires that panel's button to move the player on. The panel is grown from zero scale through
 * AdDisplayUtils.animateScale. A later click on the button shows an interstitial through the host
 * activity, hides the panel and swaps a new Question87Fragment into the questions container.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

import java.util.Objects;

public final class NextLevelAnimatorListener3 extends AnimatorListenerAdapter {
    /**
     * Held for the end callback, so its nextLevelLayout and goToNextLevelButton must already be
     * set when the animation finishes.
     */
    public final NumberPuzzleFragment questionFragment;
    public NextLevelAnimatorListener3(NumberPuzzleFragment questionFragment) {
        this. questionFragment = questionFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        //Handler Level Unlock
        if (questionFragment.getActivity() != null) {
            if (questionFragment.getActivity() != null) {
                // Scale is zeroed before the panel turns visible, so it appears at no size and
                // grows instead of flashing at full size first.
                questionFragment.nextLevelLayout.setScaleX(0);
                questionFragment.nextLevelLayout.setScaleY(0);
                questionFragment.nextLevelLayout.setVisibility(View.VISIBLE);
                ViewPropertyAnimator animator =
                        AdDisplayUtils.animateScale(questionFragment.nextLevelLayout, 1f, 1f,
                                300);
                androidx.constraintlayout.core.widgets.d.f(animator);

                // A view keeps a single click listener, so if this end callback runs again, the
                // new handler replaces the earlier one rather than adding a second.
                questionFragment.goToNextLevelButton.setOnClickListener(view -> {
                    //Show Ad
                    ((QuestionsViewpager) questionFragment.getActivity()).showInterstitial();
                    //Close Fragment
                    questionFragment.nextLevelLayout.setVisibility(View.GONE);
                    //Go to next Level
                    androidx.fragment.app.FragmentManager fragmentManager = questionFragment.getActivity().getSupportFragmentManager();
                    fragmentManager = Objects.requireNonNull(fragmentManager);
                    androidx.fragment.app.FragmentTransaction fragmentTransaction =
                            UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter,
                                    R.anim.fraganimexit);
                    // replace removes whatever fragment sits in questions_container, including the
                    // current puzzle, and adds a fresh Question87Fragment; commit schedules the
                    // change rather than running it at once.
                    fragmentTransaction.replace(R.id.questions_container, new Question87Fragment());
                    fragmentTransaction.commit();
                });

            }
        }
    }
}
