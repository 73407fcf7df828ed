/*
 * Reveals the finishing panel of puzzle 94 by setting its scale to zero, making it visible and
 * animating the scale to one over 300 ms. The click handler put on the panel's button then asks
 * the host activity for an interstitial, hides the panel and replaces the question container's
 * fragment, with enter and exit animations.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

/**
 * Runs when the preceding animation ends: it reveals the fragment's next-level layout and arms its
 * button to move on to Question95Fragment.
 */
public final class ScaleInAnimatorListener2 extends AnimatorListenerAdapter {
    /**
     * The fragment whose nextLevelLayout and goToNextLevelButton fields this listener drives; both
     * must already be set when the animation ends.
     */
    public final Question94Fragment pageFragment;

    public ScaleInAnimatorListener2(Question94Fragment pageFragment) {
        this.pageFragment = pageFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (pageFragment.getActivity() != null && pageFragment.getActivity() != null) {
            // Setting zero scale before VISIBLE keeps the panel from flashing at full size before
            // the grow animation starts.
            pageFragment.nextLevelLayout.setScaleX(0f);
            pageFragment.nextLevelLayout.setScaleY(0f);
            pageFragment.nextLevelLayout.setVisibility(View.VISIBLE);
            androidx.constraintlayout.core.widgets.d.f(
                    AdDisplayUtils.animateScale(pageFragment.nextLevelLayout, 1f, 1f, 300L));
            // setOnClickListener replaces any earlier handler, so a repeated animation end does
            // not add a second one.
            pageFragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((QuestionsViewpager) ScaleInAnimatorListener2.this.pageFragment.getActivity()).showInterstitial();
                    ScaleInAnimatorListener2.this.pageFragment.nextLevelLayout.setVisibility(View.GONE);
                    androidx.fragment.app.FragmentManager fragmentManager = ScaleInAnimatorListener2.this.pageFragment.getActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction =
                            UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter,
                                    R.anim.fraganimexit);
                    fragmentTransaction.replace(R.id.questions_container, new Question95Fragment());
                    fragmentTransaction.commit();
                }
            });
        }
    }


}
