package com.jalmenex.puzzlegame.brainmaster.databinding;

import android.widget.GridLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding whose only stored view is the grid layout.
 */
public final class GridBinding {
  public final GridLayout gridLayout;

  // Only the grid is kept; the root layout is not stored.
  public GridBinding(ConstraintLayout rootView, GridLayout gridLayout) {
    this.gridLayout = gridLayout;
  }
}
