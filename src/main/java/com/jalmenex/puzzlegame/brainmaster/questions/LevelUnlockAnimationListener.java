/*
 * Runs when Question36Fragment's celebration animation ends: it sets the activity's next-level
 * panel to zero scale, shows it, hands it to AdDisplayUtils.animateScale and arms the panel's
 * button. That button calls showInterstitial on the QuestionsViewpager activity, hides the panel,
 * then swaps the questions container over to Question37Fragment with enter and exit animations.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class LevelUnlockAnimationListener extends AnimatorListenerAdapter {
    public final Question36Fragment host;

    public LevelUnlockAnimationListener(Question36Fragment host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Skipped when the fragment has no activity, since every later step goes through the host
        // activity.
        if (host.getActivity() != null && host.getActivity() != null) {
            host.nextLevelLayout.setScaleX(0.0f);
            host.nextLevelLayout.setScaleY(0.0f);
            host.nextLevelLayout.setVisibility(LinearLayout.VISIBLE);
            // Target values 1.0, 1.0 and 300L are passed straight through.
            androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(host.nextLevelLayout, 1.0f, 1.0f, 300L));
            host.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((QuestionsViewpager)host.getActivity()).showInterstitial();
                    // The panel belongs to the activity, so the fragment swap below would not
                    // remove it; it is hidden first.
                    host.nextLevelLayout.setVisibility(View.GONE);
                    FragmentManager fragmentManager = host.getActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction ft = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                    // replace drops the current question from questions_container and adds the
                    // next one.
                    ft.replace(R.id.questions_container, new Question37Fragment());
                    ft.commit();
                }
            });
        }
    }
}
