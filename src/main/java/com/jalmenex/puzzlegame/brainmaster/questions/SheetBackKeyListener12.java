/*
 * Lets the back key close an expanded bottom sheet of a Question77Fragment. It returns true only
 * in that case, leaving every other key event to default handling.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetBackKeyListener12 implements View.OnKeyListener {
    public final Question77Fragment sheet;

    public SheetBackKeyListener12(Question77Fragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // The action is not checked, so the down and up events of back both arrive here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BottomSheetBehavior behavior = sheet.bottomSheetBehavior;
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                // Back button was pressed and bottom sheet is expanded, hide bottom sheet
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                // True marks the event handled. False lets the back press continue normally.
                return true;
            }
        }
        return false;
    }
}
