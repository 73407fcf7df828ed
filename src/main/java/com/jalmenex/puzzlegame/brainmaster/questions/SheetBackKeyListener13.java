/*
 * Closes a Question53Fragment's solution sheet on back, but only while it is expanded.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Hides the expanded bottom sheet when back is pressed.
 */
public final class SheetBackKeyListener13 implements View.OnKeyListener {

    public final Question53Fragment fragment;

    public SheetBackKeyListener13(Question53Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Event action is not checked, so down and up both arrive; the first hides the sheet.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                // Returning true consumes the event, so nothing else handles this back press.
                return true;
            }
        }
        // False leaves back to its default handling when the sheet is not expanded.
        return false;
    }

}
