package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Handles the back key: hides the bottom sheet of the question when it is
 * expanded and consumes the event.
 */
public final class BackKeyCollapseListener implements View.OnKeyListener {
    public final AnswerInputScreenD sheetFragment;

    public BackKeyCollapseListener(AnswerInputScreenD sheetFragment) {
        this.sheetFragment = sheetFragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // true is returned only when the sheet was expanded. Otherwise false lets the back key
        // continue to its usual handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // bottomSheetBehavior must be set before a back key arrives, otherwise
            // NullPointerException.
            BottomSheetBehavior behavior = sheetFragment.bottomSheetBehavior;
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        return false;
    }
}
