/*
 * Close-button handler for Question85Fragment's solution sheet: when the shared
 * bottomSheetBehavior is expanded (3), it hides it (5); in any other state the click does nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CloseSheetListener implements View.OnClickListener {
    public final Question85Fragment fragment;

    public CloseSheetListener(Question85Fragment fragment) {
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
