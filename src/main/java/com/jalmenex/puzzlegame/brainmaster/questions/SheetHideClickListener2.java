/*
 * Hides the held fragment's bottom sheet when tapped, but only if its state is 3 (STATE_EXPANDED),
 * moving it to 5 (STATE_HIDDEN); any other state is left alone.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetHideClickListener2 implements View.OnClickListener {

  public final Question14Fragment fragment;

  public SheetHideClickListener2(Question14Fragment fragment_) {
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
