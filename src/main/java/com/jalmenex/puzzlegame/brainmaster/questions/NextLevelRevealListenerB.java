/*
 * Shows the next-level panel when the celebration animation of Question83Fragment finishes, then
 * arms the panel's button. A tap asks the host activity for an interstitial, hides the panel and
 * replaces the question container with Question84Fragment.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextLevelRevealListenerB extends AnimatorListenerAdapter {
    public final Question83Fragment owner;

    public NextLevelRevealListenerB(Question83Fragment owner1) {
        owner = owner1;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        Activity activity = owner.getActivity();
        // Without an attached activity there is no panel to show and no fragment manager for the
        // transaction, so do nothing.
        if (activity == null || owner.getActivity() == null) {
            return;
        }
        //slide in to go to next level button
        owner.nextLevelLayout.setScaleX(0.0f);
        // The panel is shrunk to zero before becoming visible; the scale animation then grows it
        // back to full size over 300 ms.
        owner.nextLevelLayout.setScaleY(0.0f);
        owner.nextLevelLayout.setVisibility(View.VISIBLE);
        androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(owner.nextLevelLayout, 1.0f, 1.0f, 300L));
        // Setting the listener here overwrites whatever the previous question attached to this
        // shared button.
        owner.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QuestionsViewpager) owner.getActivity()).showInterstitial();
                owner.nextLevelLayout.setVisibility(View.GONE);
                androidx.fragment.app.FragmentManager fm = owner.getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction ft = UiUtils.createTransaction(fm, R.anim.fraganimenter, R.anim.fraganimexit);
                // Replacing, rather than adding, removes this question from the container so only
                // the next one stays.
                ft.replace(R.id.questions_container, new Question84Fragment());
                ft.commit();
            }
        });
    }
}
