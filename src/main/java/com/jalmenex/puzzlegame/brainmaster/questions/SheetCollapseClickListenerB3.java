/*
 * Closes the solution bottom sheet of a NumberPadQuestionFragment when tapped, and only when that
 * sheet is fully expanded.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseClickListenerB3 implements View.OnClickListener {
    public final NumberPadQuestionFragment owner;

    public SheetCollapseClickListenerB3(NumberPadQuestionFragment owner1) {
        owner = owner1;
    }

    @Override
    public void onClick(View v) {
        // Taps while the sheet is collapsed or settling leave it as it is.
        if (owner.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            owner.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

    }
}
