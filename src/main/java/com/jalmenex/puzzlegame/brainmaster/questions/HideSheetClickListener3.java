package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Close-button handler for RetryFragment's sheet. Taps in any state other than STATE_EXPANDED do
 * nothing.
 */
public final class HideSheetClickListener3 implements View.OnClickListener {

    public final RetryFragment sheetHost;

    public HideSheetClickListener3(RetryFragment sheetHost) {
        this.sheetHost = sheetHost;
    }

    @Override
    public void onClick(View view) {
        if (sheetHost.bottomSheetBehavior.J == BottomSheetBehavior.STATE_EXPANDED) {
            sheetHost.bottomSheetBehavior.C(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
