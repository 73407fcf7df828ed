/*
 * Close-button handler that hides Question62Fragment's solution bottom sheet.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseClickListenerThree implements View.OnClickListener {

    public final Question62Fragment owner;

    public SheetCollapseClickListenerThree(Question62Fragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Question62Fragment question62Fragment = this.owner;
        // Only an expanded sheet is hidden. Presses in any other sheet state do nothing.
        if (question62Fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            question62Fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
