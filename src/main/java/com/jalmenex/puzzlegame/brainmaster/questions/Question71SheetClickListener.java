/*
 * Hides the held fragment's bottom sheet only from the expanded state: 3 is
 * BottomSheetBehavior.STATE_EXPANDED and 5 is STATE_HIDDEN. Other states are left unchanged.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class Question71SheetClickListener implements View.OnClickListener {

  public final Question99Fragment fragment;

  public Question71SheetClickListener(Question99Fragment fragment_) {
    this.fragment = fragment_;
  }

  @Override
  public final void onClick(View view) {

    BottomSheetBehavior behavior = this.fragment.bottomSheetBehavior;
    if (behavior.getState() == 3) {
      behavior.setState(5);
    }
  }
}
