/*
 * Holds the root and 14 views of activity_division: a progress bar, a loading animation, four
 * option cards each paired with its own text, and texts for the question, timer, score and current
 * question. There is no inflate or bind; the caller gathers the views and calls the public
 * constructor, which only stores them.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of activity_division; Division looks them up itself and calls the constructor.
 */
public final class DivisionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView currentQuestionTextView;

  @NonNull
  public final LottieAnimationView loadingAnim;

  /**
   * Card and text fields come in pairs, each card followed by the text of the same option.
   */
  @NonNull
  public final MaterialCardView optionFourCard;

  @NonNull
  public final MaterialTextView optionFourText;

  @NonNull
  public final MaterialCardView optionOneCard;

  @NonNull
  public final MaterialTextView optionOneText;

  @NonNull
  public final MaterialCardView optionThreeCard;

  @NonNull
  public final MaterialTextView optionThreeText;

  @NonNull
  public final MaterialCardView optionTwoCard;

  @NonNull
  public final MaterialTextView optionTwoText;

  @NonNull
  public final MaterialTextView timerText;

  @NonNull
  public final MaterialTextView questionText;

  @NonNull
  public final MaterialTextView scoreDivision;

  /**
   * Options are ordered alphabetically (Four, One, Three, Two), not 1 to 4. After rootView,
   * progressBar, currentQuestionTextView and loadingAnim, the 5th argument is optionFourCard and
   * the 7th optionOneCard. Because cards and texts alternate by type, swapping two options' cards
   * compiles and links each card to the wrong option.
   */
  public DivisionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView currentQuestionTextView,
      @NonNull LottieAnimationView loadingAnim,
      @NonNull MaterialCardView optionFourCard,
      @NonNull MaterialTextView optionFourText,
      @NonNull MaterialCardView optionOneCard,
      @NonNull MaterialTextView optionOneText,
      @NonNull MaterialCardView optionThreeCard,
      @NonNull MaterialTextView optionThreeText,
      @NonNull MaterialCardView optionTwoCard,
      @NonNull MaterialTextView optionTwoText,
      @NonNull MaterialTextView timerText,
      @NonNull MaterialTextView questionText,
      @NonNull MaterialTextView scoreDivision) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.currentQuestionTextView = currentQuestionTextView;
    this.loadingAnim = loadingAnim;
    this.optionFourCard = optionFourCard;
    this.optionFourText = optionFourText;
    this.optionOneCard = optionOneCard;
    this.optionOneText = optionOneText;
    this.optionThreeCard = optionThreeCard;
    this.optionThreeText = optionThreeText;
    this.optionTwoCard = optionTwoCard;
    this.optionTwoText = optionTwoText;
    // timerText, questionText and scoreDivision are all MaterialTextViews passed last in that
    // order, so a mixup among them also compiles.
    this.timerText = timerText;
    this.questionText = questionText;
    this.scoreDivision = scoreDivision;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
