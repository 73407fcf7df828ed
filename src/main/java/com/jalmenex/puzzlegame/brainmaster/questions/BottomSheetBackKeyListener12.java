/*
 * Back-key handler for Question84Fragment: while its bottomSheetBehavior reports STATE_EXPANDED,
 * back sets STATE_HIDDEN and is consumed, otherwise false lets normal handling continue. The
 * fragment's bottomSheetBehavior field is read on each key, so it must be set before any key
 * arrives.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetBackKeyListener12 implements View.OnKeyListener {
    public final Question84Fragment fragment;

    public BottomSheetBackKeyListener12(Question84Fragment fragment) {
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
