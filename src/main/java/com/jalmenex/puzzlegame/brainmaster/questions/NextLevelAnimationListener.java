/*
 * Runs when the animator it is attached to ends. It grows the fragment's next-level panel into
 * view and wires that panel's button to move on to the level 34 question. It reads nextLevelLayout
 * and goToNextLevelButton from the fragment, so both must be set before the animation ends.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextLevelAnimationListener extends AnimatorListenerAdapter {

    public final Question33Fragment fragment;

    public NextLevelAnimationListener(Question33Fragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (fragment.getActivity()!=null &&
                fragment.getActivity() != null){
            // Scale is reset to 0 before the panel is made visible, so the panel starts at zero
            // size instead of flashing at full size. animateScale is then asked for a target of 1
            // on both axes, with 300 as its last argument.
            fragment.nextLevelLayout.setScaleX(0);
            fragment.nextLevelLayout.setScaleY(0);
            fragment.nextLevelLayout.setVisibility(View.VISIBLE);
            androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout
                    , 1
                    , 1
                    , 300));
            // The listener is set each time the animation ends and replaces any earlier click
            // listener on the button.
            fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The host activity must be a QuestionsViewpager, or this cast throws. The
                    // interstitial is requested before the panel is hidden and the fragment is
                    // swapped.
                    QuestionsViewpager activity = (QuestionsViewpager) fragment.getActivity();
                    activity.showInterstitial();
                    fragment.nextLevelLayout.setVisibility(View.GONE);
                    FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                    // The transaction uses the enter and exit animation resources and replaces
                    // whatever is in questions_container with a new Question34Fragment.
                    androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(fragmentManager,
                            R.anim.fraganimenter,
                            R.anim.fraganimexit);
                    Fragment question34Fragment = new Question34Fragment();
                    transaction.replace(R.id.questions_container,question34Fragment);
                    transaction.commit();
                }
            });

        }
    }
}
