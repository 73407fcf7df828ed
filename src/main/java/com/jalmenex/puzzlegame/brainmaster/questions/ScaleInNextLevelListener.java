/*
 * After the animation it listens to ends, reveals Question35Fragment's next-level layout from zero
 * scale and makes its button lead to Question36Fragment. The button's handler asks the
 * QuestionsViewpager host to show an interstitial, hides the layout, and replaces the content of
 * questions_container with a new Question36Fragment using the enter and exit animations. Nothing
 * happens if the fragment has lost its activity when the animation ends.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class ScaleInNextLevelListener extends AnimatorListenerAdapter {

    public final Question35Fragment fragment;

    public ScaleInNextLevelListener(Question35Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (fragment.getActivity() != null) {
            if (fragment.getActivity() != null) {
                // Scaled to zero before VISIBLE so the layout is not drawn at full size as it
                // appears.
                fragment.nextLevelLayout.setScaleX(0);
                fragment.nextLevelLayout.setScaleY(0);
                fragment.nextLevelLayout.setVisibility(View.VISIBLE);
                androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(fragment.nextLevelLayout,
                        1.0F, 1.0F, 300L));
                fragment.nextLevelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fragment must still be attached to a QuestionsViewpager when the
                        // button is clicked, because getActivity supplies both this cast and the
                        // fragment manager.
                        QuestionsViewpager parent = (QuestionsViewpager) fragment.getActivity();
                        parent.showInterstitial();
                        fragment.nextLevelLayout.setVisibility(View.GONE);
                        androidx.fragment.app.FragmentManager manager = fragment.getActivity().getSupportFragmentManager();

                        androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(manager,
                                R.anim.fraganimenter, R.anim.fraganimexit);
                        transaction.replace(R.id.questions_container, new Question36Fragment());
                        transaction.commit();
                    }
                });
            }
        }
    }
}
