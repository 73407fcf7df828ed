/*
 * Lets the Back key dismiss the owner fragment's bottom sheet. When the sheet is expanded, it is
 * hidden and the event is consumed by returning true.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class NumberPadSheetBackKeyListener implements View.OnKeyListener {
    public final NumberPadQuestionFragment owner;

    public NumberPadSheetBackKeyListener(NumberPadQuestionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BottomSheetBehavior behavior = owner.bottomSheetBehavior;
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        // Any other key, or Back while the sheet is not expanded, returns false so the event
        // continues to default handling.
        return false;
    }
}
