/*
 * Holds the pad's root, its ten digit cards, the clear and solution buttons and the second row as
 * final fields, filled once by the public constructor. It has no lookup or inflate step, so the
 * caller must pass views already found in the inflated layout.
 */
package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the num_pad include of the level screens: the ten digit cards, the clear
 * button, the second row and the solution (key) button. GeneralQuestionFragment builds it by hand
 * from the looked-up views.
 */
public final class NumPadBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton clearButton;

  /**
   * All ten cards share one type, so the compiler cannot catch two digits passed in swapped slots.
   */
  @NonNull
  public final MaterialCardView numPadEight, numPadFive, numPadFour, numPadNine, numPadOne,
      numPadSeven, numPadSix, numPadThree, numPadTwo, numPadZero;

  @NonNull
  public final ConstraintLayout row2;

  @NonNull
  public final ImageButton solution;

  /**
   * Digit cards come in alphabetical order of their names, not numeric order: eight, five, four,
   * nine, one, seven, six, three, two, zero. Passing them in numeric order would store the zero
   * card in numPadEight.
   */
  public NumPadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton clearButton,
      @NonNull MaterialCardView numPadEight, @NonNull MaterialCardView numPadFive,
      @NonNull MaterialCardView numPadFour, @NonNull MaterialCardView numPadNine,
      @NonNull MaterialCardView numPadOne, @NonNull MaterialCardView numPadSeven,
      @NonNull MaterialCardView numPadSix, @NonNull MaterialCardView numPadThree,
      @NonNull MaterialCardView numPadTwo, @NonNull MaterialCardView numPadZero,
      @NonNull ConstraintLayout row2, @NonNull ImageButton solution) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.numPadEight = numPadEight;
    this.numPadFive = numPadFive;
    this.numPadFour = numPadFour;
    this.numPadNine = numPadNine;
    this.numPadOne = numPadOne;
    this.numPadSeven = numPadSeven;
    this.numPadSix = numPadSix;
    this.numPadThree = numPadThree;
    this.numPadTwo = numPadTwo;
    this.numPadZero = numPadZero;
    this.row2 = row2;
    this.solution = solution;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
