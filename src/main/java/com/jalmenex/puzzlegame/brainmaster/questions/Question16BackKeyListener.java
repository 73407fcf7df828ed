/*
 * Hides Question46Fragment's solution sheet when back is pressed while the sheet is expanded, and
 * otherwise leaves the key event to normal handling.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The back key listener class used in the question 46 fragment: hides the solution sheet when it is expanded.
 */
public final class Question16BackKeyListener implements View.OnKeyListener {

  public final Question46Fragment owner;

  public Question16BackKeyListener(Question46Fragment argClass) {
    owner = argClass;
  }

  @Override public final boolean onKey(View argView, int argKeyCode, KeyEvent argEvent) {
    Question46Fragment question46Fragment = this.owner;
    // Any key other than back returns false, so the view's usual handling goes ahead.
    if (argKeyCode != KeyEvent.KEYCODE_BACK) {
      return false;

    }
    BottomSheetBehavior bottomSheetBehavior2 = question46Fragment.sheetBehavior;
    int currentState = bottomSheetBehavior2.getState();
    // Back is consumed, by returning true, only when the sheet is expanded. In a collapsed, hidden
    // or any other state, false lets back do its default action.
    if (currentState != BottomSheetBehavior.STATE_EXPANDED) {
      return false;
    }
    int state = BottomSheetBehavior.STATE_HIDDEN;
    bottomSheetBehavior2.setState(state);

    return true;
  }

}
