/*
 * Close-button handler that hides Question50Fragment's solution bottom sheet.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseClickListenerTwo implements View.OnClickListener {

    public final Question50Fragment owner;

    public SheetCollapseClickListenerTwo(Question50Fragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Question50Fragment question50Fragment = this.owner;
        // The state check means only an expanded sheet moves to hidden, and other states are left
        // alone.
        if (question50Fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            question50Fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
