/*
 * Hides a Question22Fragment's bottom sheet when back is pressed while it is expanded.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseOnBackListener implements View.OnKeyListener {
    public final Question22Fragment host;

    public SheetCollapseOnBackListener(Question22Fragment host) { this.host = host; }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        // True is returned only on the step that hides the sheet, so the press is consumed; other
        // keys, or back with the sheet not expanded, go on unhandled.
        if (host.bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) return false;
        host.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        return true;
    }
}
