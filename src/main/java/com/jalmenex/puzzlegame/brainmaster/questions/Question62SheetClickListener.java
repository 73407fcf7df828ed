/*
 * Hides the held fragment's bottom sheet only when it is expanded; in BottomSheetBehavior, 3 is
 * STATE_EXPANDED and 5 is STATE_HIDDEN. A collapsed sheet or any other state is left as it is.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class Question62SheetClickListener implements View.OnClickListener {

  public final Question87Fragment fragment;

  public Question62SheetClickListener(Question87Fragment fragment_) {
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
