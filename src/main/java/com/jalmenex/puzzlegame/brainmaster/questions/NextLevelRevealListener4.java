/*
 * Animation-end listener for Question98Fragment that reveals the shared next-level panel. On the
 * panel button's press it shows an interstitial through the hosting QuestionsViewpager, then
 * replaces the questions container with Question99Fragment.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextLevelRevealListener4 extends AnimatorListenerAdapter {

    public final Question98Fragment fragment;

    public NextLevelRevealListener4(Question98Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (fragment.getActivity() == null || fragment.getActivity() == null) {
            return;
        }

        fragment.nextLevelLayout.setScaleX(0);
        fragment.nextLevelLayout.setScaleY(0);
        fragment.nextLevelLayout.setVisibility(View.VISIBLE);
        androidx.constraintlayout.core.widgets.d.f(fragment.nextLevelLayout.animate().scaleX(1).scaleY(1).setDuration(300));
        // setOnClickListener replaces whatever listener the shared button held, so from this point
        // a press opens Question99Fragment.
        fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
            // The host activity is cast to QuestionsViewpager and must be one. The interstitial
            // call comes first, then the panel is hidden and the new fragment is committed with
            // enter and exit animations.
            @Override
            public void onClick(View v) {
                ((QuestionsViewpager) fragment.getActivity())
                        .showInterstitial();
                fragment.nextLevelLayout.setVisibility(View.GONE);
                androidx.fragment.app.FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter,R.anim.fraganimexit);
                transaction.replace(R.id.questions_container, (new Question99Fragment()));
                transaction.commit();
            }
        });

    }
}
