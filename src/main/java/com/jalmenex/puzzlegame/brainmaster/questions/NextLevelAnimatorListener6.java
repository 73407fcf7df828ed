/*
 * Runs when an animation on a QuestionFragment2 ends: it shows the next-level overlay and sets up
 * its button. That button asks the host activity for an interstitial, hides the overlay and
 * replaces the questions container with Question49Fragment. Nothing happens once the fragment has
 * lost its activity.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

public final class NextLevelAnimatorListener6 extends AnimatorListenerAdapter{

    public final QuestionFragment2 owner;

    public NextLevelAnimatorListener6(final QuestionFragment2 owner) {

        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if(owner.getActivity() == null || owner.getActivity() == null) return;

        // Scale is reset to zero before the overlay becomes visible, so it doesn't appear at full
        // size before the scale call with 1f, 1f and 300L runs.
        owner.nextLevelLayout.setScaleX(0f);
        owner.nextLevelLayout.setScaleY(0f);
        owner.nextLevelLayout.setVisibility(View.VISIBLE);

        androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(owner.nextLevelLayout,1f, 1f, 300L));

        // setOnClickListener replaces any earlier listener, so repeated animation ends leave a
        // single handler on the button.
        owner.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {


                ((QuestionsViewpager) owner.getActivity()).showInterstitial();



                owner.nextLevelLayout.setVisibility(View.GONE);

                final androidx.fragment.app.FragmentManager fm = owner.getActivity().getSupportFragmentManager();
                final androidx.fragment.app.FragmentTransaction ft = UiUtils.createTransaction(fm, R.anim.fraganimenter, R.anim.fraganimexit);
                ft.replace(R.id.questions_container, new Question49Fragment());
                ft.commit();

            }
        });
    }



}
