/*
 * When an animation ends, pops in the activity's next-level panel and arms its button to swap
 * Question2Fragment into the questions container. The panel and button are read from the
 * SequenceQuestionFragment given here, so that fragment must have looked them up before the
 * animation finishes.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;

public final class NextFragmentListener extends AnimatorListenerAdapter {

    public final SequenceQuestionFragment fragment;

    public NextFragmentListener(SequenceQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The fragment may be detached by the time the animation ends; with no activity there is
        // no panel to show and no fragment manager to use.
        if (fragment.getActivity() == null) {
            return;
        }

        // Starting at zero scale lets the 300 ms scale animation built below grow the panel to
        // full size instead of it appearing at once.
        fragment.nextLevelLayout.setScaleX(0);
        fragment.nextLevelLayout.setScaleY(0);
        fragment.nextLevelLayout.setVisibility(View.VISIBLE);
        androidx.constraintlayout.core.widgets.d.f(fragment.nextLevelLayout.animate().scaleX(1).scaleY(1).setDuration(300));
        fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Question2Fragment questionFragment = new Question2Fragment();
                fragment.nextLevelLayout.setVisibility(View.GONE);
                androidx.fragment.app.FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.fraganimenter,R.anim.fraganimexit);
                transaction.replace(R.id.questions_container, (questionFragment));
                transaction.commit();
            }
        });

    }
}
