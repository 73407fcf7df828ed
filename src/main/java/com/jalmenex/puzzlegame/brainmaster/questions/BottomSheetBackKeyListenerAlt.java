/*
 * When the back key is pressed while this Question56Fragment's solution sheet is fully open, the
 * sheet is hidden and the event is consumed. Any other key or sheet state returns false, so normal
 * back handling goes on.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetBackKeyListenerAlt implements View.OnKeyListener {
    public final Question56Fragment bottomSheetFragment;

    public BottomSheetBackKeyListenerAlt(Question56Fragment question56Fragment) {
        this.bottomSheetFragment = question56Fragment;
    }

    @Override
    public final boolean onKey(View view, int i4, KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK.
        if (i4 == 4) {
            BottomSheetBehavior bottomSheetBehavior = this.bottomSheetFragment.bottomSheetBehavior;
            // 3 is STATE_EXPANDED and 5 is STATE_HIDDEN, so only an open sheet is closed here.
            if (bottomSheetBehavior.getState() == 3) {
                bottomSheetBehavior.setState(5);
                return true;
            }
        }
        return false;
    }
}
