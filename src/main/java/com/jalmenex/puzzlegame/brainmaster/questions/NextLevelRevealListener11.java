/*
 * Runs when the celebration animation on a Question95Fragment ends. It pops in that fragment's
 * next-level panel from zero scale and sets its button to show an interstitial through the host
 * QuestionsViewpager, hide the panel and swap Question96Fragment into the questions container. The
 * owner must have set nextLevelLayout and goToNextLevelButton before the animation finishes, since
 * both are read here.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.UiUtils;
import com.jalmenex.puzzlegame.brainmaster.R;

/**
 * Runs after the celebration animation on Question95Fragment ends, pops in the next-level panel and
 * wires its button to move to Question96Fragment.
 */
public final class NextLevelRevealListener11 extends AnimatorListenerAdapter {

  public final Question95Fragment fragment;

  public NextLevelRevealListener11(Question95Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    // Nothing is revealed after the fragment has been detached, since the click handler depends on
    // getActivity.
    if (fragment.getActivity() != null && fragment.getActivity() != null) {

      // Scale is zeroed before the panel is made visible, so the scale animation below starts from
      // an empty point rather than a full-size panel.
      fragment.nextLevelLayout.setScaleX(0);
      fragment.nextLevelLayout.setScaleY(0);
      fragment.nextLevelLayout.setVisibility(View.VISIBLE);
      androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils
          .animateScale(fragment.nextLevelLayout, 1f, 1f, 300));

      fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          ((QuestionsViewpager) fragment.getActivity()).showInterstitial();

          // The panel comes from the activity, outside the container being replaced, so without
          // this it would stay over the next question.
          fragment.nextLevelLayout.setVisibility(View.GONE);

          androidx.fragment.app.FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();

          androidx.fragment.app.FragmentTransaction fragmentTransaction = UiUtils.createTransaction(
              fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
          fragmentTransaction.replace(R.id.questions_container, new Question96Fragment());
          fragmentTransaction.commit();
        }
      });
    }
  }
}
