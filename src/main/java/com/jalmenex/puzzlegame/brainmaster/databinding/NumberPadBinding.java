package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.widget.ImageButton;

import com.google.android.material.card.MaterialCardView;

/** The number pad of activity_sudoku2: digits 1-9, clear, hint (solution) and solve all. */
public final class NumberPadBinding {
  public final ImageButton clear;

  public final MaterialCardView one, two, three, four, five, six, seven, eight, nine;

  public final ImageButton solution;

  public final ImageButton solveAll;

  /** The parameters come in the text order of the ids (clear_button, numPad_eight, ...). */
  public NumberPadBinding(ImageButton clear, MaterialCardView eight,
      MaterialCardView five, MaterialCardView four, MaterialCardView nine,
      MaterialCardView one, MaterialCardView seven, MaterialCardView six,
      MaterialCardView three, MaterialCardView two, ImageButton solution,
      ImageButton solveAll) {
    this.clear = clear;
    this.one = one;
    this.two = two;
    this.three = three;
    this.four = four;
    this.five = five;
    this.six = six;
    this.seven = seven;
    this.eight = eight;
    this.nine = nine;
    this.solution = solution;
    this.solveAll = solveAll;
  }
}
