/*
 * Shows the next-level panel of an AnswerInputScreenA once an animation finishes, then routes the
 * panel's button to the next puzzle. The panel grows from zero to full scale over 300 ms, and only
 * after that is the go-to-next-level button given its click handler. That handler asks the hosting
 * QuestionsViewpager for an interstitial, hides the panel and swaps in a new Question18Fragment
 * with enter and exit animations.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextLevelAnimListener2 extends AnimatorListenerAdapter {

    public final AnswerInputScreenA fragment;

    public NextLevelAnimListener2(AnswerInputScreenA f) {
        fragment = f;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Does nothing if the fragment has been detached by the time the animation ends.
        if (fragment.getActivity() != null) {
            if (fragment.getActivity() != null) {
                // Scale is zeroed before the panel becomes visible, so it grows from nothing
                // instead of first appearing at full size.
                fragment.nextLevelLayout.setScaleX(0.0f);
                fragment.nextLevelLayout.setScaleY(0.0f);
                fragment.nextLevelLayout.setVisibility(View.VISIBLE);
                androidx.constraintlayout.core.widgets.d.f(
                        AdDisplayUtils.animateScale(fragment.nextLevelLayout, 1.0f, 1.0f, 300L));
                fragment.goToNextLevelButton.setOnClickListener(new NextLevelClickListener2());
            }
        }
    }

    private final class NextLevelClickListener2 implements View.OnClickListener {

        NextLevelClickListener2() {

        }

        @Override
        public final void onClick(View v) {
            ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
            fragment.nextLevelLayout.setVisibility(View.GONE);
            androidx.fragment.app.FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(manager, R.anim.fraganimenter, R.anim.fraganimexit);
            transaction.replace(R.id.questions_container, new Question18Fragment());
            transaction.commit();
        }
    }
}
