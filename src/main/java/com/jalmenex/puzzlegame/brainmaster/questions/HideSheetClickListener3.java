package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Close-button handler for Question35Fragment's sheet. Taps in any state other than STATE_EXPANDED do
 * nothing.
 */
public final class HideSheetClickListener3 implements View.OnClickListener {

    public final Question35Fragment sheetHost;

    public HideSheetClickListener3(Question35Fragment sheetHost) {
        this.sheetHost = sheetHost;
    }

    @Override
    public void onClick(View view) {
        if (sheetHost.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetHost.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
