package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The back key listener class used in Question2Fragment: hides the solution sheet when it is expanded.
 */
public final class Question14BackKeyListener implements View.OnKeyListener {

  public final Question2Fragment argOwner;

  public Question14BackKeyListener(Question2Fragment argClass) {
    argOwner = argClass;
  }

  /**
   * Returns true only when it hides an expanded sheet. Otherwise back continues normally. Despite
   * its name, it serves Question2Fragment.
   */
  @Override public final boolean onKey(View argView, int argKeyCode, KeyEvent argEvent) {
    Question2Fragment question2Fragment = this.argOwner;
    if (argKeyCode == KeyEvent.KEYCODE_BACK) {
      BottomSheetBehavior bottomSheetBehavior2 = question2Fragment.bottomSheetBehavior;
      if (bottomSheetBehavior2.getState() == BottomSheetBehavior.STATE_EXPANDED) {
        bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_HIDDEN);
        return true;
      }
    } else {
      int defaultValue = Question2Fragment.defaultValue;
    }
    return false;
  }

}
