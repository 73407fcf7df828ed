/*
 * While Question40Fragment's bottom sheet is open, the Back key hides the sheet and the event is
 * consumed.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

public final class BottomSheetBackKeyListener5 implements View.OnKeyListener {
    public final Question40Fragment fragment;

    public BottomSheetBackKeyListener5(Question40Fragment question40Fragment) {
        this.fragment = question40Fragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK, state 3 is STATE_EXPANDED and 5 is STATE_HIDDEN; any other
        // key or sheet state returns false, so the system handles the event.
        if (i != 4 || this.fragment.sheetBehavior.getState() != 3) {
            return false;
        }
        this.fragment.sheetBehavior.setState(5);
        return true;
    }
}
