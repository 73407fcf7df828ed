/*
 * Lets the back key close the bottom sheet of the OppositeSumFragment it holds. If the back key
 * arrives while the sheet is expanded, the listener hides the sheet and consumes the event.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BackKeyDismissListener implements View.OnKeyListener {


    public final OppositeSumFragment fragment;

    public BackKeyDismissListener(OppositeSumFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key code is tested, not the action. Back with the sheet in any other state, and
        // every other key, falls through to the false at the end, so normal back handling goes on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                fragment.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        return false;
    }
}
