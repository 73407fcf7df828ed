/*
 * Close-button handler for Question97Fragment's solution sheet: an expanded sheet (state 3) is
 * hidden (state 5), and in any other state the click does nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class Question97CloseSheetListener implements View.OnClickListener {
    public final Question97Fragment fragment;

    public Question97CloseSheetListener(Question97Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior sheetBehavior = this.fragment.bottomSheetBehavior;
        if (sheetBehavior.getState() == 3) {
            this.fragment.bottomSheetBehavior.setState(5);
        }
    }
}
