/*
 * Reacts to the end of AlphabetQuestionFragment's celebration animation by popping in the host
 * activity's next-level panel and pointing its button at Question26Fragment. It reads
 * nextLevelLayout and goToNextLevelButton from the fragment, so those must have been found in its
 * onViewCreated.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class CelebrationEndListener2 extends AnimatorListenerAdapter {
    public final AlphabetQuestionFragment fragment;

    public CelebrationEndListener2(AlphabetQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (fragment.getActivity() != null) {
            if (fragment.getActivity() != null) {
                // Scale is set to 0 before the panel becomes visible, so it is not drawn at full
                // size ahead of the AdDisplayUtils.animateScale call toward 1 and 1.
                fragment.nextLevelLayout.setScaleX(0);
                fragment.nextLevelLayout.setScaleY(0);
                fragment.nextLevelLayout.setVisibility(View.VISIBLE);
                androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1, 1, 300));
                // setOnClickListener replaces any earlier listener on this activity-owned button,
                // so only the newest target applies.
                fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ((QuestionsViewpager) fragment.getActivity()).showInterstitial();

                        fragment.nextLevelLayout.setVisibility(View.GONE);

                        // The click casts the host to QuestionsViewpager, so any other activity
                        // throws ClassCastException; the activity's fragment manager then swaps
                        // questions_container to Question26Fragment.
                        androidx.fragment.app.FragmentManager childFragmentManager = fragment.getActivity().getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction fragmentTransaction = UiUtils.createTransaction(childFragmentManager, R.anim.fraganimenter,
                                R.anim.fraganimexit);
                        fragmentTransaction.replace(R.id.questions_container, new Question26Fragment());
                        fragmentTransaction.commit();
                    }
                });
            }
        }
    }
}
