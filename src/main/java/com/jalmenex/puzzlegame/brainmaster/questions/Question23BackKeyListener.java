/*
 * Back-key handler for Question23Fragment's root view. Key code 4 is KEYCODE_BACK: while the
 * shared sheet is expanded (3), it hides it (5) and returns true to consume the event; otherwise
 * it returns false, so normal back handling proceeds.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class Question23BackKeyListener implements View.OnKeyListener {
    public final Question23Fragment fragment;

    public Question23BackKeyListener(Question23Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            BottomSheetBehavior sheetBehavior = this.fragment.bottomSheetBehavior;
            if (sheetBehavior.getState() == 3) {
                this.fragment.bottomSheetBehavior.setState(5);
                return true;
            }
        }

        return false;
    }
}
