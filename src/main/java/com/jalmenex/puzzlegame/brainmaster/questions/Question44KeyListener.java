/*
 * When the back key is pressed while Question44Fragment's solution sheet is expanded, the sheet is
 * hidden and the press is consumed. Otherwise it returns false and the back key behaves as usual.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class Question44KeyListener implements View.OnKeyListener {
    public final Question44Fragment bottomSheetFragment;

    public Question44KeyListener(Question44Fragment question44Fragment) {
        this.bottomSheetFragment = question44Fragment;
    }

    @Override
    public final boolean onKey(View view, int i4, KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK.
        if (i4 == 4) {
            BottomSheetBehavior bottomSheetBehavior = this.bottomSheetFragment.bottomSheetBehavior;
            // 3 is STATE_EXPANDED and 5 is STATE_HIDDEN.
            if (bottomSheetBehavior.getState() == 3) {
                bottomSheetBehavior.setState(5);
                return true;
            }
        }
        return false;
    }
}
