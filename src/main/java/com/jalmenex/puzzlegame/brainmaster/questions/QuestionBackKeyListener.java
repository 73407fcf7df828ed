/*
 * Hides Question35Fragment's solution sheet on the back key while it is expanded, and otherwise
 * passes the key event on.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The back key listener class used in the question 35 fragment: hides the solution sheet when it is expanded.
 */
public final class QuestionBackKeyListener implements View.OnKeyListener {

  public final Question35Fragment argOwner;

  public QuestionBackKeyListener(Question35Fragment argClass) {
    argOwner = argClass;
  }

  @Override public final boolean onKey(View argView, int argKeyCode, KeyEvent argEvent) {
    // Keys other than back are not consumed, so the view handles them as usual.
    if (argKeyCode != KeyEvent.KEYCODE_BACK) {
      return false;
    }
    Question35Fragment question35Fragment = this.argOwner;
    BottomSheetBehavior bottomSheetBehavior2 = question35Fragment.sheetBehavior;
    int currentState = bottomSheetBehavior2.getState();
    // Only an expanded sheet is hidden, and only then does the method return true and swallow
    // back. Any other sheet state lets back reach its default handling.
    if (currentState != BottomSheetBehavior.STATE_EXPANDED) {
      return false;
    }
    int state = BottomSheetBehavior.STATE_HIDDEN;
    bottomSheetBehavior2.setState(state);
    return true;
  }

}
