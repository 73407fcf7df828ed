/*
 * Click handler that hides a SheetFragment's bottom sheet only when it is fully expanded; taps in
 * any other sheet state do nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseListener implements View.OnClickListener {

    public final SheetFragment owner;

    public SheetCollapseListener(SheetFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            owner.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
