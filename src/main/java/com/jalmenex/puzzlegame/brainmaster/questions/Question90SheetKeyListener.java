/*
 * Holds a Question97Fragment and consumes the back key to hide its solution sheet; other keys and
 * states return false.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class Question90SheetKeyListener implements View.OnKeyListener {
    public final Question97Fragment f;

    public Question90SheetKeyListener(Question97Fragment f) {
        this.f = f;
    }

    // Back key hides the solution sheet while it is expanded
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The value 3 equals BottomSheetBehavior.STATE_EXPANDED; any other state lets back
            // pass through.
            if (f.bottomSheetBehavior.getState() == 3) {
                f.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        return false;
    }
}
