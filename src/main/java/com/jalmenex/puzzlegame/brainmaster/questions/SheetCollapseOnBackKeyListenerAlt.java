/*
 * Makes the back key hide a QuestionSevenFragment's expanded bottom sheet and consume the press.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseOnBackKeyListenerAlt implements View.OnKeyListener {
    public final QuestionSevenFragment host;

    public SheetCollapseOnBackKeyListenerAlt(QuestionSevenFragment host) { this.host = host; }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        // Back presses are consumed only while the sheet is expanded; in any other state, and for
        // every other key, false lets the event pass on.
        if (host.bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) return false;
        host.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        return true;
    }
}
