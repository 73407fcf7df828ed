/*
 * Back-key listener for Question33Fragment's bottom sheet. When the back key arrives while the
 * sheet is expanded, it hides the sheet and consumes the event.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BackKeySheetListener2 implements View.OnKeyListener {
    public final Question33Fragment fragment;

    public BackKeySheetListener2(Question33Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // The key action is not checked, so both press and release reach this test. Any other key
        // returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        return false;
    }
}
