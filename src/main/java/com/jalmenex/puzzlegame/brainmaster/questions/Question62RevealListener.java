/*
 * Runs after the celebration animation and reads nextLevelLayout and goToNextLevelButton from the
 * held fragment at that moment, so the fragment must have set them first. The button's handler
 * requires the host activity to be a QuestionsViewpager and swaps the whole questions container.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;
import com.jalmenex.puzzlegame.brainmaster.UiUtils;

/**
 * After the celebration ends, shows the next-level layout for Question80Fragment and wires its
 * button to SheetHostFragment.
 */
public final class Question62RevealListener extends AnimatorListenerAdapter {

  public final Question80Fragment fragment;

  public Question62RevealListener(Question80Fragment fragment_) {
    super();
    this.fragment = fragment_;
  }


  @Override
  public final void onAnimationEnd(Animator animator) {

    super.onAnimationEnd(animator);

    // With no activity, nothing is shown and the button keeps whatever listener it had.
    if (this.fragment.getActivity() != null &&
        this.fragment.getActivity() != null) {

      // Scale is zeroed before the layout becomes visible, so it does not flash at full size
      // before AdDisplayUtils.animateScale is given target 1.0 and 300L.
      fragment.nextLevelLayout.setScaleX(0.0F);
      fragment.nextLevelLayout.setScaleY(0.0F);
      fragment.nextLevelLayout.setVisibility(View.VISIBLE);

      androidx.constraintlayout.core.widgets.d.f(
          AdDisplayUtils.animateScale(fragment.nextLevelLayout,
              1.0F, 1.0F, 300L));

      // setOnClickListener replaces any earlier listener on this shared button, so after this it
      // only leads to the transaction below.
      this.fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {

          ((QuestionsViewpager) fragment.getActivity()).showInterstitial();
          fragment.nextLevelLayout.setVisibility(View.GONE);
          androidx.fragment.app.FragmentManager fragma =
              Question62RevealListener.this.fragment.getActivity().getSupportFragmentManager();
          // getClass() throws NullPointerException here if the manager is null, before any
          // transaction is built.
          fragma.getClass();

          androidx.fragment.app.FragmentTransaction transaction = UiUtils.createTransaction(fragma, R.anim.fraganimenter,
              R.anim.fraganimexit);
          transaction.replace(R.id.questions_container, new SheetHostFragment());
          transaction.commit();
        }
      });
    }

  }
}
