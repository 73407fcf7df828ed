/*
 * Key handler for a Question31Fragment view that hides the host's expanded bottom sheet on Back
 * and reports the event as consumed.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class HideSheetKeyListener implements View.OnKeyListener {
    public final Question31Fragment host;

    public HideSheetKeyListener(Question31Fragment host) {
        this.host = host;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Stays false for other keys or sheet states, letting Back fall through to normal
        // handling.
        boolean consumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BottomSheetBehavior behavior = host.bottomSheetBehavior;
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                consumed = true;
            }
        }
        return consumed;
    }
}
