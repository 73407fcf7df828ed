/*
 * Back-key handler for a Question71Fragment: while that fragment's bottom sheet is expanded, a
 * back press hides the sheet instead of leaving the screen.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SecondSheetBackKeyListener implements View.OnKeyListener {
    public final Question71Fragment q;
    public SecondSheetBackKeyListener(Question71Fragment q) {
        this.q = q;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only a back press while the sheet is expanded is consumed with true; every other case
        // returns false, so default handling still runs.
        if (i == KeyEvent.KEYCODE_BACK) {
            if (q.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                q.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        return false;
    }
}
