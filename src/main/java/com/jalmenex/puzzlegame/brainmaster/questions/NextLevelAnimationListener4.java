/*
 * After an animation on Question26Fragment ends, this listener pops the host activity's next-level
 * overlay in by scaling it up from zero. It then sets the overlay's button to show an interstitial
 * through QuestionsViewpager, hide the overlay and swap Question27Fragment into the questions
 * container with enter and exit animations.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextLevelAnimationListener4 extends AnimatorListenerAdapter {

    public final Question26Fragment fragment;

    public NextLevelAnimationListener4(Question26Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // A detached fragment has no activity or overlay to show, so the end callback then does
        // nothing.
        if (fragment.getActivity() == null) {
            return;
        }
        if (fragment.getActivity() == null) {
            return;
        }
        // Scale is forced to zero before the view is made visible, so the overlay grows from
        // nothing instead of flashing at full size.
        fragment.nextLevelLayout.setScaleX(0.0F);
        fragment.nextLevelLayout.setScaleY(0.0F);
        fragment.nextLevelLayout.setVisibility(View.VISIBLE);
        androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1.0F, 1.0F, 300L));
        fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
                fragment.nextLevelLayout.setVisibility(View.GONE);
                androidx.fragment.app.FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                transaction.replace(R.id.questions_container, new Question27Fragment());
                transaction.commit();
            }
        });
    }
}
