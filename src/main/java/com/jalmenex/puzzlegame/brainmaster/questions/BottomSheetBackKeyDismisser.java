/*
 * Hides the bottom sheet of a Question67Fragment when Back is pressed while that sheet is fully
 * expanded. It reads and changes the fragment's public bottomSheetBehavior directly.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Hides the bottom sheet when the Back key is pressed while the sheet is expanded. */
public final class BottomSheetBackKeyDismisser implements View.OnKeyListener {
    public final Question67Fragment fragment;

    public BottomSheetBackKeyDismisser(Question67Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // Returning true consumes the key. In every other case false is returned, so Back
            // reaches other handlers.
            return true;
        }
        return false;
    }
}
