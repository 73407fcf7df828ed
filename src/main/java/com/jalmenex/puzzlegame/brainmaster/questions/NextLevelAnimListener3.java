/*
 * Reacts to the end of the level 79 celebration animation. It reveals the next-level overlay from
 * zero scale and wires its button to show an interstitial, hide the overlay and replace the
 * questions_container content with Question80Fragment. The enter and exit animations come from the
 * shared transaction helper. The overlay, the button and the activity are all read from the
 * fragment at callback time.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextLevelAnimListener3 extends AnimatorListenerAdapter {
    public final Question79Fragment fragment;

    public NextLevelAnimListener3(Question79Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // With no activity the overlay and button fields are not usable, so nothing happens.
        if (fragment.getActivity() != null && fragment.getActivity() != null) {
            // Zero scale plus VISIBLE keeps the overlay undrawn until the scale values passed
            // below take effect.
            fragment.nextLevelLayout.setScaleX(0);
            fragment.nextLevelLayout.setScaleY(0);
            fragment.nextLevelLayout.setVisibility(View.VISIBLE);

            androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1, 1, 300));

            fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ((QuestionsViewpager) fragment.getActivity()).showInterstitial();



                    fragment.nextLevelLayout.setVisibility(View.GONE);
                    androidx.fragment.app.FragmentManager fragmentManager = fragment.getActivity()
                            .getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction ft = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                    ft.replace(R.id.questions_container, new Question80Fragment());
                    ft.commit();
                }
            });
        }
    }
}
