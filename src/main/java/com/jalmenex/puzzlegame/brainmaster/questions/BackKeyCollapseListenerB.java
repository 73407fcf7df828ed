/*
 * Handles keys for Question80Fragment. A key code of 4 (back) while the fragment's bottom sheet is
 * at state 3 (expanded) sets the sheet to state 5 (hidden) and consumes the event.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BackKeyCollapseListenerB implements View.OnKeyListener {
    /**
     * The behavior is read from this fragment at each key press, not copied here, so it must exist
     * before keys are delivered.
     */
    public final Question80Fragment fragment;

    public BackKeyCollapseListenerB(Question80Fragment question80Fragment) {
        this.fragment = question80Fragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Back key hides the solution sheet while it is expanded
        if (i == 4) {
            BottomSheetBehavior bottomSheetBehavior = this.fragment.bottomSheetBehavior;
            if (bottomSheetBehavior.getState() == 3) {
                bottomSheetBehavior.setState(5);
                return true;
            }
        }
        // Any other key, or back while the sheet is collapsed, hidden or settling, falls through
        // unconsumed.
        return false;
    }
}
