/*
 * Turns the back key into a close action for a Question65Fragment's solution sheet while that
 * sheet is expanded.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Hides the expanded bottom sheet when back is pressed.
 */
public final class SheetBackKeyListenerSecond implements View.OnKeyListener {

    public final Question65Fragment fragment;

    public SheetBackKeyListenerSecond(Question65Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        // When the sheet is collapsed or hidden, false lets back behave normally.
        return false;
    }

}
