/*
 * Hides the solution sheet of a Question6Fragment when its close control is tapped, but only if
 * that sheet is fully expanded.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseClickListener10 implements View.OnClickListener {
    public final Question6Fragment owner;

    public SheetCollapseClickListener10(Question6Fragment owner1) {
        owner = owner1;
    }

    @Override
    public void onClick(View v) {
        // While collapsed or moving, the tap is ignored.
        if (owner.solutionSheet.getState() == BottomSheetBehavior.STATE_EXPANDED)
            owner.solutionSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

    }
}
