/*
 * Ends an animation on a SheetFragment by revealing the activity's next-level panel and wiring its
 * button to advance. If the host is still attached, the panel is reset to zero scale, shown and
 * passed to AdDisplayUtils.animateScale. A later tap shows an interstitial, hides the panel and
 * replaces questions_container with Question20Fragment, using the fraganimenter and fraganimexit
 * animations.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class FragmentRevealListener extends AnimatorListenerAdapter {
    
    public final SheetFragment host;


    public FragmentRevealListener(SheetFragment host) {
        super();
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (host.getActivity() != null) {
            host.nextLevelLayout.setScaleX(0f);
            host.nextLevelLayout.setScaleY(0f);
            host.nextLevelLayout.setVisibility(View.VISIBLE);
            androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(host.nextLevelLayout, 1f, 1f, 300L));


            // Setting the listener replaces any earlier one on the button, so only the latest
            // wiring runs; the host activity must be a QuestionsViewpager for the cast in onClick.
            host.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((QuestionsViewpager) host.getActivity()).showInterstitial();
                    host.nextLevelLayout.setVisibility(View.GONE);
                    androidx.fragment.app.FragmentManager fragmentManager = host.getActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
                    transaction.replace(R.id.questions_container, new Question20Fragment());
                    transaction.commit();
                }
            });
        }
    }
}
