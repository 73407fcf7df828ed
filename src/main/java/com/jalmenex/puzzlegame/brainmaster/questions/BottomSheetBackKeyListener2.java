/*
 * Hides the bottom sheet of a Question61Fragment on Back, only while that sheet is expanded. It
 * uses the fragment's public bottomSheetBehavior.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Hides the sheet when the Back key is pressed while the sheet is expanded. */
public final class BottomSheetBackKeyListener2 implements View.OnKeyListener {
    public final Question61Fragment fragment;

    public BottomSheetBackKeyListener2(Question61Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // Consuming the key here stops the same Back press from also being handled elsewhere.
            return true;
        }
        // Back in any other sheet state, and every other key, is left unconsumed.
        return false;
    }
}
