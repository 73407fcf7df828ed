/*
 * Animation-end listener that shows the next-level layout and sets up its button to go forward. At
 * the end of the animation it grows the fragment's nextLevelLayout from zero scale and gives
 * goToNextLevelButton a click handler. That handler asks the hosting QuestionsViewpager to show an
 * interstitial, hides the layout and swaps the content of questions_container for a new
 * Question82Fragment.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class RevealNextLevelAnimListener extends AnimatorListenerAdapter {

    public final SheetHostFragment fragment;

    public RevealNextLevelAnimListener(SheetHostFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // Without an activity there is nothing to cast or take a fragment manager from, so a
        // detached fragment is skipped.
        if(fragment.getActivity() != null)
        {
            if(fragment.getActivity() != null)
            {
                // Zeroing both scales first makes the layout appear at no size, then animateScale
                // enlarges it toward 1.0 on each axis.
                fragment.nextLevelLayout.setScaleX(0.0f);                       // reduce x and y scale properties of next level layout|button to small value
                fragment.nextLevelLayout.setScaleY(0.0f);
                fragment.nextLevelLayout.setVisibility(View.VISIBLE);
                androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout,1.0f,1.0f,300L));
                // Each animation end installs a fresh handler, replacing any one set before on
                // this button.
                fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((QuestionsViewpager)fragment.getActivity()).showInterstitial();
                        // Hidden before the swap so the overlay does not stay over the next
                        // question.
                        fragment.nextLevelLayout.setVisibility(View.GONE);
                        //getting reference of parent fragment manager on which question is visible
                        androidx.fragment.app.FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                        //replacing it with the new question fragment
                        androidx.fragment.app.FragmentTransaction fragmentTransaction = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                        // replace takes out the fragment currently in the container, leaving only
                        // the new question, which enters with the animations passed to
                        // createTransaction.
                        fragmentTransaction.replace(R.id.questions_container, new Question82Fragment());
                        fragmentTransaction.commit();
                    }
                });
                // on click listener for next level navigation button
            }
        }
    }
}
