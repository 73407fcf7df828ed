/*
 * Given a Question85Fragment, consumes the back key to hide that fragment's solution sheet. Any
 * other key or sheet state returns false, so normal handling continues.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class Question79SheetKeyListener implements View.OnKeyListener {
    public final Question85Fragment f;

    public Question79SheetKeyListener(Question85Fragment f) {
        this.f = f;
    }

    // Back key hides the solution sheet while it is expanded
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 3 is BottomSheetBehavior.STATE_EXPANDED; in a collapsed or hidden state, back passes
            // through.
            if (f.bottomSheetBehavior.getState() == 3) {
                f.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        return false;
    }
}
