/*
 * Handles key presses for a Question79Fragment. When Back arrives while that fragment's bottom
 * sheet is expanded, it hides the sheet and consumes the key.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BackKeySheetListenerB implements View.OnKeyListener {
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment.bottomSheetBehavior.getState()==BottomSheetBehavior.STATE_EXPANDED) {
                fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        // Any other key, or Back while the sheet is not expanded, returns false, so normal Back
        // handling still runs.
        return false;
    }

    public final Question79Fragment fragment;

    public BackKeySheetListenerB(Question79Fragment fragment){
        this.fragment = fragment;
    }
}
