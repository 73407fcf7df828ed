/*
 * Animator listener for a Question91Fragment. At animation end it pops in the fragment's
 * next-level layout and sets the go-to-next button. Pressing that button shows the host's
 * interstitial, removes the layout and puts a Question92Fragment into questions_container, so it
 * links level 91 to level 92.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class ScaleInNextFragmentListener extends AnimatorListenerAdapter {
    public final Question91Fragment fragment;

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        Question91Fragment question91Fragment = this.fragment;
        // The fragment must still be attached; with a null activity the reveal and the wiring are
        // both skipped.
        if (question91Fragment.getActivity() != null) {
            Question91Fragment question91Fragment2 = this.fragment;
            if (question91Fragment2.getActivity() != null) {
                // With scale at 0 and then visibility 0 (VISIBLE), nothing shows until scaling
                // begins. animateScale receives targets of 1.0 on both axes and a duration of 300
                // ms.
                this.fragment.nextLevelLayout.setScaleX(0.0f);
                this.fragment.nextLevelLayout.setScaleY(0.0f);
                this.fragment.nextLevelLayout.setVisibility(0);
                androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(this.fragment.nextLevelLayout, 1.0f, 1.0f, 300L));
                this.fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        ((QuestionsViewpager) ScaleInNextFragmentListener.this.fragment.getActivity()).showInterstitial();
                        // 8 is GONE, so the layout no longer covers the container or takes taps.
                        ScaleInNextFragmentListener.this.fragment.nextLevelLayout.setVisibility(8);
                        androidx.fragment.app.FragmentManager fragmentManager = ScaleInNextFragmentListener.this.fragment.getActivity().getSupportFragmentManager();
                        fragmentManager.getClass();
                        // The returned transaction carries the fraganimenter and fraganimexit
                        // resources. replace drops the current content of questions_container, and
                        // commit runs the swap later.
                        androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                        transaction.replace(R.id.questions_container, new Question92Fragment());
                        transaction.commit();
                    }
                });
            }
        }
    }

    public ScaleInNextFragmentListener(Question91Fragment question91Fragment) {
        this.fragment = question91Fragment;
    }
}
