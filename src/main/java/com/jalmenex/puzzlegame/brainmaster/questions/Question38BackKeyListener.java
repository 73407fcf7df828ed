/*
 * Back-key handler for Question38Fragment's root view. Key code 4 is KEYCODE_BACK: an expanded
 * sheet (3) is hidden (5) and the event is consumed with true; any other key or sheet state
 * returns false, so default back handling runs.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class Question38BackKeyListener implements View.OnKeyListener {
    public final Question38Fragment fragment;

    public Question38BackKeyListener(Question38Fragment fragment) {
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
