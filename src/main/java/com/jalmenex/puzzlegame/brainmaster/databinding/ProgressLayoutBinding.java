/*
 * Inflates activity_math_games, or binds a view tree that is already inflated, by looking up
 * sixteen child IDs in a fixed order. The first one that is missing raises NullPointerException
 * with its resource name. Field names do not match the IDs they come from, so check the mapping
 * below before changing which view a field refers to. getRoot() returns the root layout itself.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.jalmenex.puzzlegame.brainmaster.R;

/**
 * Holds the views of the math game screen (activity_math_games). Every field is final and is set
 * once in the constructor.
 */
public final class ProgressLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to banner_container, not to the screen root; the root is the private rootView, reached
   * through getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Bound to circularProgressbar.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * headerText comes from current_question_textview; the view with ID question_textview is
   * sixthText.
   */
  @NonNull
  public final MaterialTextView headerText;

  /**
   * Bound to loading_anim_lotti.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Card order does not follow the ID names: firstCard is option_four, secondCard is option_one,
   * thirdCard is option_three and fourthCard is option_two. Each is paired with its own _textview
   * in the same slot.
   */
  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final MaterialTextView thirdText;

  @NonNull
  public final MaterialCardView fourthCard;

  @NonNull
  public final MaterialTextView fourthText;

  /**
   * fifthText is progresstextview, seventhText is score_math_games and eighthText is
   * countdown_textview.
   */
  @NonNull
  public final MaterialTextView fifthText;

  @NonNull
  public final MaterialTextView sixthText;

  @NonNull
  public final MaterialTextView seventhText;

  @NonNull
  public final MaterialTextView eighthText;

  public ProgressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull MaterialTextView headerText, @NonNull LottieAnimationView animationView,
      @NonNull MaterialCardView firstCard, @NonNull MaterialTextView firstText,
      @NonNull MaterialCardView secondCard, @NonNull MaterialTextView secondText,
      @NonNull MaterialCardView thirdCard, @NonNull MaterialTextView thirdText,
      @NonNull MaterialCardView fourthCard, @NonNull MaterialTextView fourthText,
      @NonNull MaterialTextView fifthText, @NonNull MaterialTextView sixthText,
      @NonNull MaterialTextView seventhText, @NonNull MaterialTextView eighthText) {
    // Assigned as given with no null checks; bind below is what guarantees that every view exists.
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.progressIndicator = progressIndicator;
    this.headerText = headerText;
    this.animationView = animationView;
    this.firstCard = firstCard;
    this.firstText = firstText;
    this.secondCard = secondCard;
    this.secondText = secondText;
    this.thirdCard = thirdCard;
    this.thirdText = thirdText;
    this.fourthCard = fourthCard;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes are dropped until
    // the caller adds it to a parent.
    return bind(inflater.inflate(R.layout.activity_math_games, null, false));
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    // id names the first view that is missing
    int id;
    // The checks run in the order below, so if both option_one and countdown_textview are missing,
    // the error names option_one.
    missingId: {
      id = R.id.banner_container;
      // The generic findChildViewById returns the type of the target variable, so no explicit cast
      // is written here; a view of another type fails with ClassCastException.
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.current_question_textview;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.loading_anim_lotti;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.option_four;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.option_four_textview;
      MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.option_one;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.option_one_textview;
      MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.option_three;
      MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.option_three_textview;
      MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.option_two;
      MaterialCardView fourthCard = ViewBindings.findChildViewById(rootView, id);
      if (fourthCard == null) {
        break missingId;
      }

      id = R.id.option_two_textview;
      MaterialTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.progresstextview;
      MaterialTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.question_textview;
      MaterialTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.score_math_games;
      MaterialTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.countdown_textview;
      MaterialTextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast needs the root element to be a
      // ConstraintLayout.
      return new ProgressLayoutBinding((ConstraintLayout) rootView, rootLayout, progressIndicator, headerText, animationView, firstCard, firstText, secondCard, secondText, thirdCard, thirdText, fourthCard, fourthText, fifthText, sixthText, seventhText, eighthText);
    }
    // For example, a missing option_one gives a message ending in "id/option_one".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
