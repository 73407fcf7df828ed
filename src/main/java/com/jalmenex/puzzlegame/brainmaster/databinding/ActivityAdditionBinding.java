/*
 * Holds typed references to the views of the activity_addition layout so callers reach them
 * without their own findViewById calls. inflate builds the layout with no parent and hands its
 * root to bind, which looks up fifteen child views by id in a fixed order and creates the binding
 * only when every one is found. The first id that finds nothing is turned into its resource name
 * and thrown in a NullPointerException, so a layout that lost a view fails when it is bound rather
 * than later at first use.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.jalmenex.puzzlegame.brainmaster.R;

/**
 * Views of activity_addition: a round of four-choice questions with a timer ring.
 */
public final class ActivityAdditionBinding {
  /**
   * Kept private and handed out only through getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final MaterialTextView currentQuestionTextview;

  @NonNull
  public final LottieAnimationView loadingAnimLotti;

  /**
   * Each option is a card plus its own text view, and bind requires both, so a layout with a card
   * but no matching text view fails to bind.
   */
  @NonNull
  public final MaterialCardView optionFour;

  @NonNull
  public final MaterialTextView optionFourTextview;

  @NonNull
  public final MaterialCardView optionOne;

  @NonNull
  public final MaterialTextView optionOneTextview;

  @NonNull
  public final MaterialCardView optionThree;

  @NonNull
  public final MaterialTextView optionThreeTextview;

  @NonNull
  public final MaterialCardView optionTwo;

  @NonNull
  public final MaterialTextView optionTwoTextview;

  @NonNull
  public final MaterialTextView progresstextview;

  @NonNull
  public final MaterialTextView questionTextview;

  @NonNull
  public final MaterialTextView scoreAddition;

  private ActivityAdditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerContainer,
      @NonNull ProgressBar circularProgressbar,
      @NonNull MaterialTextView currentQuestionTextview,
      @NonNull LottieAnimationView loadingAnimLotti,
      @NonNull MaterialCardView optionFour,
      @NonNull MaterialTextView optionFourTextview,
      @NonNull MaterialCardView optionOne,
      @NonNull MaterialTextView optionOneTextview,
      @NonNull MaterialCardView optionThree,
      @NonNull MaterialTextView optionThreeTextview,
      @NonNull MaterialCardView optionTwo,
      @NonNull MaterialTextView optionTwoTextview,
      @NonNull MaterialTextView progresstextview,
      @NonNull MaterialTextView questionTextview,
      @NonNull MaterialTextView scoreAddition) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.circularProgressbar = circularProgressbar;
    this.currentQuestionTextview = currentQuestionTextview;
    this.loadingAnimLotti = loadingAnimLotti;
    this.optionFour = optionFour;
    this.optionFourTextview = optionFourTextview;
    this.optionOne = optionOne;
    this.optionOneTextview = optionOneTextview;
    this.optionThree = optionThree;
    this.optionThreeTextview = optionThreeTextview;
    this.optionTwo = optionTwo;
    this.optionTwoTextview = optionTwoTextview;
    this.progresstextview = progresstextview;
    this.questionTextview = questionTextview;
    this.scoreAddition = scoreAddition;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned tree is attached to
   * nothing and the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_addition, null, false));
  }

  /**
   * Works on any view whose tree holds these ids, not only on a fresh inflate, but the root itself
   * must be a ConstraintLayout or the final cast fails.
   */
  @NonNull
  public static ActivityAdditionBinding bind(@NonNull View rootView) {
    // id names the first view that is missing
    int id;
    // A break out of this labelled block skips the return below and lands on the throw, which is
    // therefore reached only when some lookup came back null.
    missingId: {
      // id is set before each lookup so that after a break it still holds the failing one: if
      // banner_container is found but circularProgressbar is not, the lookups stop there with id
      // equal to R.id.circularProgressbar and the later views are never searched.
      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.current_question_textview;
      MaterialTextView currentQuestionTextview = ViewBindings.findChildViewById(rootView, id);
      if (currentQuestionTextview == null) {
        break missingId;
      }

      id = R.id.loading_anim_lotti;
      LottieAnimationView loadingAnimLotti = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimLotti == null) {
        break missingId;
      }

      id = R.id.option_four;
      MaterialCardView optionFour = ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
        break missingId;
      }

      id = R.id.option_four_textview;
      MaterialTextView optionFourTextview = ViewBindings.findChildViewById(rootView, id);
      if (optionFourTextview == null) {
        break missingId;
      }

      id = R.id.option_one;
      MaterialCardView optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.option_one_textview;
      MaterialTextView optionOneTextview = ViewBindings.findChildViewById(rootView, id);
      if (optionOneTextview == null) {
        break missingId;
      }

      id = R.id.option_three;
      MaterialCardView optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.option_three_textview;
      MaterialTextView optionThreeTextview = ViewBindings.findChildViewById(rootView, id);
      if (optionThreeTextview == null) {
        break missingId;
      }

      id = R.id.option_two;
      MaterialCardView optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.option_two_textview;
      MaterialTextView optionTwoTextview = ViewBindings.findChildViewById(rootView, id);
      if (optionTwoTextview == null) {
        break missingId;
      }

      id = R.id.progresstextview;
      MaterialTextView progresstextview = ViewBindings.findChildViewById(rootView, id);
      if (progresstextview == null) {
        break missingId;
      }

      id = R.id.question_textview;
      MaterialTextView questionTextview = ViewBindings.findChildViewById(rootView, id);
      if (questionTextview == null) {
        break missingId;
      }

      id = R.id.score_addition;
      MaterialTextView scoreAddition = ViewBindings.findChildViewById(rootView, id);
      if (scoreAddition == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the unchecked cast throws ClassCastException if
      // the root of activity_addition is not a ConstraintLayout.
      return new ActivityAdditionBinding((ConstraintLayout) rootView, bannerContainer, circularProgressbar, currentQuestionTextview, loadingAnimLotti, optionFour, optionFourTextview, optionOne, optionOneTextview, optionThree, optionThreeTextview, optionTwo, optionTwoTextview, progresstextview, questionTextview, scoreAddition);
    }
    // Turns the numeric id into its resource name so the message names the view that was not found
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so nothing forces callers to catch it, and a broken layout stops the
    // screen as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
