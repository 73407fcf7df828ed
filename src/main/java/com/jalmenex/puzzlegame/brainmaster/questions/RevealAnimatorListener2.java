/*
 * Holds a NumpadQuestionFragment and, when the animator it listens to finishes, grows that
 * fragment's next-level panel into view and wires its button to swap fragments. It reads the
 * fragment's nextLevelLayout and goToNextLevelButton fields, so both must be set before the
 * animation ends.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

/**
 * When the celebration ends, reveals the next-level panel for NumpadQuestionFragment. Its button
 * opens Question10Fragment.
 */
public final class RevealAnimatorListener2 extends AnimatorListenerAdapter {

    public final NumpadQuestionFragment fragment;

    public RevealAnimatorListener2(NumpadQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Skipped when the fragment has no activity by the time the animation ends, since the
        // panel and the later transaction both depend on it.
        if (fragment.getActivity() != null && fragment.getActivity() != null) {
            // show go to next level
            fragment.nextLevelLayout.setScaleX(0);
            fragment.nextLevelLayout.setScaleY(0);
            fragment.nextLevelLayout.setVisibility(View.VISIBLE);

            android.view.ViewPropertyAnimator scaleDown = AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1f, 1f, 300);
            androidx.constraintlayout.core.widgets.d.f(scaleDown);

            fragment.goToNextLevelButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
                            // The host must be a QuestionsViewpager for the cast above; the
                            // activity-owned panel is hidden first so it does not stay visible
                            // over the replacing fragment.
                            fragment.nextLevelLayout.setVisibility(View.GONE);
                            FragmentManager fragmentManager =
                                    fragment.getActivity().getSupportFragmentManager();
                            androidx.fragment.app.FragmentTransaction
                                    fragmentTransaction = UiUtils.createTransaction
                                    (fragmentManager,
                                            R.anim.fraganimenter,
                                            R.anim.fraganimexit);

                            // Perform the Fragment switch
                            fragmentTransaction.replace(R.id.questions_container, new Question10Fragment());
                            fragmentTransaction.commit();

                        }
                    }
            );
        }

    }
}
