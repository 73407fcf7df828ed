/*
 * Back-key handler for a question fragment's bottom sheet. When the sheet is expanded, a back
 * press hides it and is consumed; in every other case the key is passed on to normal handling.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetKeyListener implements View.OnKeyListener {
    public final Question55Fragment fragment;

    public BottomSheetKeyListener(Question55Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if( (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        // Returning false leaves the back key to the activity's usual navigation.
        return false;
    }
}
