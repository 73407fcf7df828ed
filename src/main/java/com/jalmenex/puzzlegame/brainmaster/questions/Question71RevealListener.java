/*
 * Waits for the celebration to finish, then reads nextLevelLayout and goToNextLevelButton from the
 * held fragment, which must already have set them. The button handler needs a QuestionsViewpager
 * host to show the interstitial and to provide the support fragment manager for the swap.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

/**
 * When the celebration ends, shows Question92Fragment's next-level layout and routes its button to
 * SheetHostFragmentAlt.
 */
public final class Question71RevealListener extends AnimatorListenerAdapter {

  public final Question92Fragment fragment;

  public Question71RevealListener(Question92Fragment fragment_) {
    super();
    this.fragment = fragment_;
  }


  @Override
  public final void onAnimationEnd(Animator animator) {

    super.onAnimationEnd(animator);

    // When the fragment has no activity, nothing appears and the button is not rewired.
    if (this.fragment.getActivity() != null &&
        this.fragment.getActivity() != null) {

      // Setting scale to zero before visibility keeps the layout from appearing at full size ahead
      // of the animateScale call with target 1.0 over 300L.
      fragment.nextLevelLayout.setScaleX(0.0F);
      fragment.nextLevelLayout.setScaleY(0.0F);
      fragment.nextLevelLayout.setVisibility(View.VISIBLE);

      androidx.constraintlayout.core.widgets.d.f(
          AdDisplayUtils.animateScale(fragment.nextLevelLayout,
              1.0F, 1.0F, 300L));

      // Setting the listener replaces any earlier one on this shared button, so the button's
      // target is whatever the latest animation end assigned.
      this.fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {

          ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
          fragment.nextLevelLayout.setVisibility(View.GONE);
          androidx.fragment.app.FragmentManager fragma =
              Question71RevealListener.this.fragment.getActivity().getSupportFragmentManager();
          // Throws NullPointerException here if the manager is null, before a transaction is
          // created.
          fragma.getClass();

          androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(fragma, R.anim.fraganimenter,
              R.anim.fraganimexit);
          // SheetHostFragmentAlt is placed in questions_container using the enter and exit
          // animations.
          transaction.replace(R.id.questions_container, new SheetHostFragmentAlt());
          // commit schedules the replacement instead of running it at once, and it throws
          // IllegalStateException if the activity's state has already been saved.
          transaction.commit();
        }
      });
    }

  }
}
