/*
 * Handles key events on a view for Question60Fragment. A back-key event while its bottom sheet is
 * expanded hides the sheet and is consumed. Other keys, and back in any other sheet state, return
 * false so normal handling goes on.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BackKeyListener implements View.OnKeyListener {
    public final Question60Fragment fragment;

    public BackKeyListener(Question60Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // onKey does not check the event action, so it runs on both the down and up events of a
        // back press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                fragment.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        return false;
    }
}
