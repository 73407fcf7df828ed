/*
 * Hides Question96Fragment's bottom sheet when back is pressed while the sheet is fully expanded,
 * returning true so the press goes no further. Any other key, or back with the sheet collapsed or
 * hidden, returns false and passes through.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetBackKeyDismissListener implements View.OnKeyListener {
    public final Question96Fragment fragment;

    public BottomSheetBackKeyDismissListener(Question96Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(
            View v,
            int keyCode,
            KeyEvent event
    ) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        return false;
    }
}
