/*
 * Lets the back key hide a QuestionFragment's bottom sheet while it is expanded.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseOnBackKeyListener implements View.OnKeyListener {
    public final QuestionFragment host;

    public SheetCollapseOnBackKeyListener(QuestionFragment host) { this.host = host; }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        // The key action is not checked, so after the down event hides the sheet, the up event
        // finds it no longer expanded and returns false.
        if (host.bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) return false;
        host.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        return true;
    }
}
