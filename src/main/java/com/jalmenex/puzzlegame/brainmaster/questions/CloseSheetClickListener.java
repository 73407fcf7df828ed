/*
 * Hides Question10Fragment's bottom sheet on click, but only when the sheet is expanded; in a
 * collapsed or hidden state the click leaves it unchanged.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CloseSheetClickListener implements View.OnClickListener {
    public final Question10Fragment sheetOwner;

    public CloseSheetClickListener(Question10Fragment sheetOwner) {
        this.sheetOwner = sheetOwner;
    }

    @Override
    public void onClick(View view1) {
        // Checking the state first keeps a collapsed sheet from being pushed straight to hidden.
        if (sheetOwner.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetOwner.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
