/*
 * Lets the back key dismiss Question94Fragment's bottom sheet while it is fully expanded; any
 * other press passes through unhandled.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetBackKeyListener10 implements View.OnKeyListener {
        public final Question94Fragment question94Fragment;

    public SheetBackKeyListener10(Question94Fragment question94Fragment) {
        this.question94Fragment = question94Fragment;
    }

    @Override
        public final boolean onKey(View v, int keyCode, KeyEvent event) {
            // The event's action is not checked, so both the down and up events arrive here. The
            // first one that finds the sheet expanded hides it and returns true; all other cases
            // return false, leaving default back handling in place.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (question94Fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    question94Fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return true;
                }
            }
            return false;
        }
    }
