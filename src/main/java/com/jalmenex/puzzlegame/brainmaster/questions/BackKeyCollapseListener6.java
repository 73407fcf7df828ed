/*
 * Handles key events on Question30Fragment's root view so that the back key first dismisses that
 * fragment's bottom sheet while it is expanded.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BackKeyCollapseListener6 implements View.OnKeyListener {

    public final Question30Fragment fragment;

    public BackKeyCollapseListener6(Question30Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //close the sheet if it is expanded
            if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                //hide the sheet
                fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                // True consumes the back press only when the sheet was just hidden; in every other
                // case false leaves the key event unconsumed.
                return true;
            }
        }
        return false;
    }
}
