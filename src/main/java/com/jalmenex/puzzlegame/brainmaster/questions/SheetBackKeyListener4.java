/*
 * Back-key handler for a Question62Fragment that hides its expanded bottom sheet and lets back
 * presses pass through in any other state.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetBackKeyListener4 implements View.OnKeyListener {
    public final Question62Fragment q;
    public SheetBackKeyListener4(Question62Fragment q) {
        this.q = q;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Returning true swallows the back press only when the sheet was just hidden; otherwise
        // false leaves normal back handling in place.
        if (i == KeyEvent.KEYCODE_BACK) {
            if (q.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                q.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        return false;
    }
}
