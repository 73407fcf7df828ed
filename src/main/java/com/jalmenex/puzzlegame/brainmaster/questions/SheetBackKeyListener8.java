/*
 * Lets the back key close the expanded bottom sheet of a Question88Fragment instead of leaving the
 * screen. The listener reads the fragment's bottomSheetBehavior on each key event.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetBackKeyListener8 implements View.OnKeyListener {
    public final Question88Fragment fragment;

    public SheetBackKeyListener8(Question88Fragment question88Fragment) {
        this.fragment = question88Fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Returns true, consuming the event, only for back on an expanded sheet; any other key or
        // sheet state returns false so normal handling goes on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        return false;
    }
}
