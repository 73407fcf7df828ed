/*
 * Lets the back key close Question47Fragment's expanded bottom sheet instead of passing the key
 * on.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BackKeyHideSheetListener2 implements View.OnKeyListener {
    public final Question47Fragment fragment;

    public BackKeyHideSheetListener2(final Question47Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(final View v, final int keyCode, final android.view.KeyEvent e) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final var behavior = fragment.bottomSheetBehavior;
            // Only STATE_EXPANDED is hidden and consumed; collapsed, hidden or settling sheets
            // fall through to false, so the key stays unconsumed for other handlers.
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        return false;
    }
}
