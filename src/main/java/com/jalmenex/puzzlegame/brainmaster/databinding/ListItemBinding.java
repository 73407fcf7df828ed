/*
 * Holds the views of one layout: a root linear layout, a progress bar, a title, an animation view,
 * four cards each paired with a text view, and three more text views. There is no inflate or bind
 * method, so whatever creates this binding must find the views itself and pass them to the
 * constructor. Every field is final and set only there, so the binding cannot be pointed at new
 * views later.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ListItemBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Cards and texts come in pairs in constructor order: firstCard with firstText through
   * fourthCard with fourthText. fifthText to seventhText stand alone.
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

  @NonNull
  public final MaterialTextView fifthText;

  @NonNull
  public final MaterialTextView sixthText;

  @NonNull
  public final MaterialTextView seventhText;

  public ListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView titleText, @NonNull LottieAnimationView animationView,
      @NonNull MaterialCardView firstCard, @NonNull MaterialTextView firstText,
      @NonNull MaterialCardView secondCard, @NonNull MaterialTextView secondText,
      @NonNull MaterialCardView thirdCard, @NonNull MaterialTextView thirdText,
      @NonNull MaterialCardView fourthCard, @NonNull MaterialTextView fourthText,
      @NonNull MaterialTextView fifthText, @NonNull MaterialTextView sixthText,
      @NonNull MaterialTextView seventhText) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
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
  }
}
