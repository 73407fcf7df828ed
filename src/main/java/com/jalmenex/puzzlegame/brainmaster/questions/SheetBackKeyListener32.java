/*
 * Handles key events on Question95Fragment's root view. It consumes back, returning true, only
 * while solutionSheet is expanded; other keys or sheet states return false for default handling.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetBackKeyListener32 implements View.OnKeyListener {
    public final Question95Fragment fragment;

    public SheetBackKeyListener32(Question95Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Back key hides the solution sheet while it is expanded
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Read fresh on every key event; solutionSheet must be assigned before any key
            // arrives.
            BottomSheetBehavior behavior = fragment.solutionSheet;
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        return false;
    }
}
