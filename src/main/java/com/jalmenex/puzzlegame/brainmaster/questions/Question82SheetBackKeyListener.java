/*
 * Hides a Question89Fragment's bottom sheet when back is pressed while the sheet is expanded,
 * consuming that event. Any other key or sheet state is passed on.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class Question82SheetBackKeyListener implements View.OnKeyListener {
    public final Question89Fragment sheet;

    public Question82SheetBackKeyListener(Question89Fragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only keyCode is tested, so both the press and the release of back reach this check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BottomSheetBehavior behavior = sheet.bottomSheetBehavior;
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                // Back button was pressed and bottom sheet is expanded, hide bottom sheet
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                // Returning true consumes the event. Returning false below lets the normal back
                // handling run.
                return true;
            }
        }
        return false;
    }
}
