/*
 * Lets the back key close the bottom sheet of the Question5Fragment it holds. If the back key
 * arrives while bottomSheetBehavior is expanded, the listener hides it and consumes the event.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BackKeyDismissListenerAlt implements View.OnKeyListener {

    public final Question5Fragment fragment;

    public BackKeyDismissListenerAlt(Question5Fragment fragment){
        this.fragment = fragment;
    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key code is checked, not the action. Any other key, or back with the sheet not
        // expanded, returns false so the event goes on to normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        return false;
    }
}
