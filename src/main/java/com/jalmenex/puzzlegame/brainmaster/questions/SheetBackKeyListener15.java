/*
 * Lets the back key close the QuestionFragmentE solution sheet: while the sheet is expanded the
 * press hides it and is consumed, otherwise false is returned so the activity handles back as
 * usual.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetBackKeyListener15 implements View.OnKeyListener {

  public final QuestionFragmentE owner;

  public SheetBackKeyListener15(QuestionFragmentE owner) {
    this.owner = owner;
  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (owner.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {

        owner.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        return true;
      }
    }
    return false;
  }
}
