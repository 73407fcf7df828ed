package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The click listener class used in the question 30 fragment: hides the solution sheet when it is expanded.
 */
public final class SheetCollapseClickListener9 implements View.OnClickListener {

  public final Question30Fragment owner;

  public SheetCollapseClickListener9(Question30Fragment argClass) {
    owner = argClass;
  }

  /**
   * Acts only on an expanded sheet. It hides the sheet rather than collapsing it, so a collapsed
   * sheet is left as it is.
   */
  @Override public final void onClick(View argView) {
    Question30Fragment notificationAnimFragment = owner;
    BottomSheetBehavior bottomSheetBehavior2 = notificationAnimFragment.bottomSheetBehavior;
    if (bottomSheetBehavior2.getState() != BottomSheetBehavior.STATE_EXPANDED) {
      return;
    }
    bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_HIDDEN);
    return;
  }

}
