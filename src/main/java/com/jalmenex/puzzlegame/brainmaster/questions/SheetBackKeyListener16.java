/*
 * Lets the Back key close Question37Fragment's bottom sheet. When the sheet is expanded, Back
 * hides it and the event is consumed. For other keys, or a sheet in any other state, false is
 * returned so normal Back handling runs.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetBackKeyListener16 implements View.OnKeyListener {
    public final Question37Fragment fragment;

    public SheetBackKeyListener16(Question37Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final BottomSheetBehavior behavior = this.fragment.bottomSheetBehavior;
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        return false;
    }
}
