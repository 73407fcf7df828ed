/*
 * Lets the back key hide the held fragment's bottom sheet. When the sheet is expanded (state 3) it
 * is set to hidden (5) and true consumes the event. Otherwise false lets the back press reach
 * normal handling.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetBackKeyListener6 implements View.OnKeyListener {

  public final Question10Fragment fragment;

  public SheetBackKeyListener6(Question10Fragment fragment_) {
    this.fragment = fragment_;
  }

  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

    if (keyCode == KeyEvent.KEYCODE_BACK) {
      BottomSheetBehavior behavior = fragment.bottomSheetBehavior;
      if (behavior.getState() == 3) {
        behavior.setState(5);
        return true;
      }
    }

    return false;
  }
}
