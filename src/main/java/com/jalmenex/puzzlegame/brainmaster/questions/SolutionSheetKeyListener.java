/*
 * Handles the back key for a Question98Fragment's solution sheet, reading its bottomSheetBehavior
 * on every key event.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

public final class SolutionSheetKeyListener implements View.OnKeyListener {
    public final Question98Fragment fragment;

    public SolutionSheetKeyListener(Question98Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // back hides the sheet (5) while it is expanded (3)
        if (keyCode == KeyEvent.KEYCODE_BACK
                && fragment.bottomSheetBehavior.getState() == 3) {
            fragment.bottomSheetBehavior.setState(5);
            return true;
        }
        // Every other key, or back in any other sheet state, stays unconsumed for the hierarchy or
        // activity.
        return false;
    }
}
