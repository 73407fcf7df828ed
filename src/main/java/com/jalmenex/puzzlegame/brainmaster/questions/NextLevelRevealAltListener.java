/*
 * Waits for the celebration animation on a Question16Fragment to end, then grows the fragment's
 * next-level panel from zero scale and arms its button. Tapping that button asks the host
 * QuestionsViewpager for an interstitial, hides the panel and replaces the questions container
 * with AnswerInputScreenA. Only the owner's nextLevelLayout and goToNextLevelButton are read, so
 * both must already be set when the animation ends.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.UiUtils;
import com.jalmenex.puzzlegame.brainmaster.R;

/**
 * Animation end handler for Question16Fragment: shows the next-level panel with a scale-up and
 * sends the button to AnswerInputScreenA.
 */
public final class NextLevelRevealAltListener extends AnimatorListenerAdapter {

  public final Question16Fragment owner;

  public NextLevelRevealAltListener(final Question16Fragment owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    // The reveal is skipped when the owner is no longer attached, because the button handler below
    // needs its activity for the cast and the fragment manager.
    if (owner.getActivity() != null && owner.getActivity() != null) {

      // Starting at scale zero before the panel turns visible makes it grow from nothing instead
      // of showing at full size for a frame.
      owner.nextLevelLayout.setScaleX(0);
      owner.nextLevelLayout.setScaleY(0);
      owner.nextLevelLayout.setVisibility(View.VISIBLE);
      androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils
          .animateScale(owner.nextLevelLayout, 1f, 1f, 300));
      owner.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          ((QuestionsViewpager) owner.getActivity()).showInterstitial();

          owner.nextLevelLayout.setVisibility(View.GONE);

          androidx.fragment.app.FragmentManager fragmentManager = owner.getActivity().getSupportFragmentManager();
          androidx.fragment.app.FragmentTransaction fragmentTransaction = UiUtils.createTransaction(
              fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
          fragmentTransaction.replace(R.id.questions_container, new AnswerInputScreenA());

          fragmentTransaction.commit();
        }
      });
    }
  }
}
