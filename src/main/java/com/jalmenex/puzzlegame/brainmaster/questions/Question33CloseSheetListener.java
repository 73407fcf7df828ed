/*
 * Close-button handler for Question33Fragment's solution sheet: an expanded sheet (state 3) is
 * hidden (state 5), and in any other state the click does nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class Question33CloseSheetListener implements View.OnClickListener {
    public final Question33Fragment fragment;

    public Question33CloseSheetListener(Question33Fragment fragment) {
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
