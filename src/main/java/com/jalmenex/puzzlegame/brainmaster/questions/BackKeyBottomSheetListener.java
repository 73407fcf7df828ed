/*
 * Hides the host Question87Fragment's bottom sheet on a back key event, but only while that sheet
 * is expanded. The host's bottomSheetBehavior must be set before any key arrives.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BackKeyBottomSheetListener implements View.OnKeyListener {
    public final Question87Fragment host;

    public BackKeyBottomSheetListener(Question87Fragment host) {
        this.host = host;
    }

    // the back key hides an expanded bottom sheet
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;
        // Key code 4 is KEYCODE_BACK, and states 3 and 5 are STATE_EXPANDED and STATE_HIDDEN;
        // anything else returns false so the event goes on to other handlers.
        if (keyCode == 4) {
            BottomSheetBehavior behavior = this.host.bottomSheetBehavior;
            if (behavior.getState() == 3) {
                behavior.setState(5);
                handled = true;
            }
        }

        return handled;
    }
}
