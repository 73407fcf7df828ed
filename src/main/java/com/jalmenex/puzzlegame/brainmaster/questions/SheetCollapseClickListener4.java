/*
 * Close-button handler that hides Question39Fragment's solution bottom sheet.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseClickListener4 implements View.OnClickListener {

    public final Question39Fragment owner;

    public SheetCollapseClickListener4(Question39Fragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Question39Fragment question39Fragment = this.owner;
        // Acts only when the sheet is expanded, so a collapsed or already hidden sheet is left as
        // it is.
        if (question39Fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            question39Fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
