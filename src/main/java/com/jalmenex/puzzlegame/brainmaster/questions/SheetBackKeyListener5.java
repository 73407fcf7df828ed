/*
 * Lets SheetFragment's Back key hide its bottom sheet when the sheet is expanded, returning true
 * to consume the key.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetBackKeyListener5 implements View.OnKeyListener {
    public final SheetFragment owner;

    public SheetBackKeyListener5(SheetFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (owner.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                owner.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }

        // Any other key, or Back while the sheet is not expanded, is passed on for normal
        // handling.
        return false;
    }
}
