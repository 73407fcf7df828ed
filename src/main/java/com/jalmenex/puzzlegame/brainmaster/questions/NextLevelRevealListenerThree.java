/*
 * After an animation ends, reveals Question75Fragment's next-level panel and wires its button to
 * load Question76Fragment. The listener works only through the owner's panel and button fields.
 * Navigation becomes possible only after the animation completes.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextLevelRevealListenerThree extends AnimatorListenerAdapter {

    public final Question75Fragment owner;

    public NextLevelRevealListenerThree(Question75Fragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Nothing runs without an attached activity, which the click handler later casts and uses
        // for its fragment manager.
        if (this.owner.getActivity() != null) {
            if (this.owner.getActivity() != null) {
                // The scale is set to zero and only then the panel is made visible, so it starts
                // at zero size. It is then given to AdDisplayUtils.animateScale with 1f, 1f and
                // 300.
                this.owner.nextLevelLayout.setScaleX(0);
                this.owner.nextLevelLayout.setScaleY(0);
                this.owner.nextLevelLayout.setVisibility(View.VISIBLE);
                android.view.ViewPropertyAnimator animator = AdDisplayUtils.animateScale(this.owner.nextLevelLayout, 1f, 1f, 300);
                androidx.constraintlayout.core.widgets.d.f(animator);
                this.owner.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((QuestionsViewpager) NextLevelRevealListenerThree.this.owner.getActivity()).showInterstitial();
                        NextLevelRevealListenerThree.this.owner.nextLevelLayout.setVisibility(View.GONE);
                        androidx.fragment.app.FragmentManager fragmentManager = NextLevelRevealListenerThree.this.owner.getActivity().getSupportFragmentManager();
                        // The fragment manager's transaction is built with enter and exit
                        // animations. The next question fragment then replaces the current content
                        // of questions_container.
                        androidx.fragment.app.FragmentTransaction appAnimations = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                        appAnimations.replace(R.id.questions_container,new Question76Fragment());
                        appAnimations.commit();
                    }
                });
            }
        }
    }
}
