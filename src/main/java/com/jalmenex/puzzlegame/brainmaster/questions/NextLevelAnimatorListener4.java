/*
 * Waits for the end of an animation on MultiplicationQuestionFragment, then brings up that
 * fragment's next level layout and wires its button. The layout's scale is zeroed before it
 * becomes visible, and the layout is then passed to AdDisplayUtils.animateScale with 1.0, 1.0 and
 * 300L. A tap on the button calls showInterstitial on the host QuestionsViewpager, hides the
 * layout and replaces the questions container with a new Question5Fragment.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.jalmenex.puzzlegame.brainmaster.R;

/**
 * Shows the next level button once the celebration animation ends; the button opens Question5Fragment.
 */
public final class NextLevelAnimatorListener4 extends AnimatorListenerAdapter {

  public final MultiplicationQuestionFragment fragment;

  public NextLevelAnimatorListener4(MultiplicationQuestionFragment class2) {
    fragment = class2;
  }

  @Override public final void onAnimationEnd(Animator animator) {
    super.onAnimationEnd(animator);
    // Nothing is done once the fragment has no activity, because the click handler below casts
    // getActivity() and uses its fragment manager.
    if (this.fragment.getActivity() == null) return;
    View nextLevelLayout = this.fragment.nextLevelLayout;
    // Both scales are set to zero before the layout becomes visible, so it does not appear at full
    // size ahead of the scale call.
    nextLevelLayout.setScaleX(0.0F);
    nextLevelLayout = this.fragment.nextLevelLayout;
    nextLevelLayout.setScaleY(0.0F);
    nextLevelLayout = this.fragment.nextLevelLayout;
    nextLevelLayout.setVisibility(View.VISIBLE);
    View scaledLayout = this.fragment.nextLevelLayout;
    androidx.constraintlayout.core.widgets.d.f(AdDisplayUtils.animateScale(scaledLayout, 1.0F, 1.0F, 300L));
    // setOnClickListener replaces any listener set on an earlier animation end instead of adding a
    // second one.
    this.fragment.goToNextLevelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        QuestionsViewpager questionsViewpager = (QuestionsViewpager) NextLevelAnimatorListener4.this.fragment.getActivity();
        questionsViewpager.showInterstitial();
        View layout = NextLevelAnimatorListener4.this.fragment.nextLevelLayout;
        layout.setVisibility(View.GONE);
        androidx.fragment.app.FragmentManager fragmentManager = NextLevelAnimatorListener4.this.fragment.getActivity().getSupportFragmentManager();
        // The transaction carries the enter and exit animations. Replace removes whatever fragment
        // is in questions_container, leaving only the new Question5Fragment there.
        androidx.fragment.app.FragmentTransaction createTransaction = com.jalmenex.puzzlegame.brainmaster.UiUtils.createTransaction(fragmentManager, R.anim.fraganimenter, R.anim.fraganimexit);
        Question5Fragment question5Fragment = new Question5Fragment();
        createTransaction.replace(R.id.questions_container, question5Fragment);
        createTransaction.commit();
      }
    });
  }

}
