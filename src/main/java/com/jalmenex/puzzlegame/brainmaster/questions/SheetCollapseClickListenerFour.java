/*
 * Close-button handler that hides Question71Fragment's solution bottom sheet.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseClickListenerFour implements View.OnClickListener {

    public final Question71Fragment owner;

    public SheetCollapseClickListenerFour(Question71Fragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Question71Fragment question71Fragment = this.owner;
        // Hides the sheet only if it is expanded. A collapsed or hidden sheet keeps its state.
        if (question71Fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            question71Fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
