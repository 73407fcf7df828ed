package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.FragmentTransactions;
import com.jalmenex.puzzlegame.brainmaster.R;

/**
 * Runs after the celebration animation on QuestionFragmentC ends, pops in the next-level panel and
 * wires its button to move to Question96Fragment.
 */
public final class NextLevelRevealListener11 extends AnimatorListenerAdapter {

  public final QuestionFragmentC fragment;

  public NextLevelRevealListener11(QuestionFragmentC fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    if (fragment.l() != null && fragment.l() != null) {

      // Scale is set to 0 before the view becomes visible, so it grows from nothing instead of
      // flashing at full size.
      fragment.nextLevelLayout.setScaleX(0);
      fragment.nextLevelLayout.setScaleY(0);
      fragment.nextLevelLayout.setVisibility(View.VISIBLE);
      androidx.constraintlayout.core.widgets.d.f(ScaleAnimations
          .animateScale(fragment.nextLevelLayout, 1f, 1f, 300));

      fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          ((QuestionsViewpager) fragment.l()).showInterstitial();

          // Hidden before the transaction because the panel belongs to the activity and would
          // otherwise stay over the next question.
          fragment.nextLevelLayout.setVisibility(View.GONE);

          androidx.fragment.app.z fragmentManager = fragment.l().A();

          androidx.fragment.app.a fragmentTransaction = FragmentTransactions.createTransaction(
              fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
          // Replaces whatever fills the questions container, so the current question is dropped,
          // not stacked.
          fragmentTransaction.d(R.id.questions_container, new Question96Fragment());
          fragmentTransaction.g();
        }
      });
    }
  }
}
