/*
 * Back-key listener for Question34Fragment. When the key code is 4 (the Android back key) and the
 * fragment's bottom sheet is in state 3 (expanded), it moves the sheet to state 5 (hidden).
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BackKeyCollapseListener4 implements View.OnKeyListener {
    /**
     * Read on every key event, so the fragment's bottomSheetBehavior must already be set when the
     * first key arrives.
     */
    public final Question34Fragment fragment;

    public BackKeyCollapseListener4(Question34Fragment question34Fragment) {
        this.fragment = question34Fragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Back key hides the solution sheet while it is expanded
        if (i == 4) {
            BottomSheetBehavior bottomSheetBehavior = this.fragment.bottomSheetBehavior;
            if (bottomSheetBehavior.getState() == 3) {
                bottomSheetBehavior.setState(5);
                // True consumes the event so no other handler sees it; other keys, or back in any
                // other sheet state, return false.
                return true;
            }
        }
        return false;
    }
}
