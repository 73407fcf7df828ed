/*
 * Animator listener for a Question18Fragment. When the animation ends, the fragment's next-level
 * layout is revealed and its button is wired to move on. A tap shows an interstitial through the
 * host QuestionsViewpager, hides the layout, and swaps a SheetFragment into questions_container.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class ScaleInLevelListener extends AnimatorListenerAdapter {
    public final Question18Fragment fragment;

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        Question18Fragment question18Fragment = this.fragment;
        // Nothing runs once the fragment is detached and getActivity() is null; the click handler
        // below needs the activity.
        if (question18Fragment.getActivity() != null) {
            Question18Fragment question18Fragment2 = this.fragment;
            if (question18Fragment2.getActivity() != null) {
                // Scale is set to 0 before VISIBLE (0), so the layout is invisible until scaled
                // up. animateScale is given targets of 1.0, 1.0 and 300 ms.
                this.fragment.nextLevelLayout.setScaleX(0.0f);
                this.fragment.nextLevelLayout.setScaleY(0.0f);
                this.fragment.nextLevelLayout.setVisibility(0);
                androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(this.fragment.nextLevelLayout, 1.0f, 1.0f, 300L));
                this.fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        ((QuestionsViewpager) ScaleInLevelListener.this.fragment.getActivity()).showInterstitial();
                        // Visibility 8 is GONE, so the layout takes no space under the incoming
                        // fragment.
                        ScaleInLevelListener.this.fragment.nextLevelLayout.setVisibility(8);
                        androidx.fragment.app.FragmentManager fragmentManager = ScaleInLevelListener.this.fragment.getActivity().getSupportFragmentManager();
                        fragmentManager.getClass();
                        // replace removes whatever is in questions_container. commit schedules the
                        // swap instead of running it immediately.
                        androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                        transaction.replace(R.id.questions_container, new SheetFragment());
                        transaction.commit();
                    }
                });
            }
        }
    }

    public ScaleInLevelListener(Question18Fragment question18Fragment) {
        this.fragment = question18Fragment;
    }
}
