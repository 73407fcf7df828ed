/*
 * Hides Question59Fragment's bottom sheet when the back key arrives while that sheet is fully
 * expanded, and consumes the key only in that case.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BackKeyDismissSheetListener implements View.OnKeyListener {
    public final Question59Fragment fragment;

    public BackKeyDismissSheetListener(final Question59Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(final View v, final int i, final KeyEvent e) {

            if (i == KeyEvent.KEYCODE_BACK) {
                // The behavior is read when the key arrives, so the fragment must have assigned
                // bottomSheetBehavior before any key reaches this listener.
                final BottomSheetBehavior sheet = fragment.bottomSheetBehavior;
                if (sheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    sheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return true;
                }
            }
            return false;
        }

}
