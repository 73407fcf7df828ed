/*
 * Closes Question46Fragment's solution sheet when its close button is tapped while the sheet is
 * fully expanded; in any other state the tap changes nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class HideSheetOnClickListener implements View.OnClickListener {

    public final Question46Fragment sheetHost;

    public HideSheetOnClickListener(Question46Fragment sheetHost) {
        this.sheetHost = sheetHost;
    }

    @Override
    public void onClick(View view) {
        if (sheetHost.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetHost.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
