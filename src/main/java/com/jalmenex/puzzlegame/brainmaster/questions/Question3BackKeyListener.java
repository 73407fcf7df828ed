/*
 * Lets the back key close Question3Fragment's bottom sheet: while the sheet is expanded, back
 * hides it and the key is consumed.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class Question3BackKeyListener implements View.OnKeyListener {

    public final Question3Fragment host;

    public Question3BackKeyListener(Question3Fragment host) {
        this.host = host;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (host.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                host.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        // Other keys, or back while the sheet is collapsed, hidden or settling, return false so
        // that normal handling continues.
        return false;
    }
}
