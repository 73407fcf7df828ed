/*
 * Click handler that hides the bottom sheet of a Question15Fragment through the fragment's
 * bottomSheetBehavior.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCloseListenerTwo implements View.OnClickListener {
    public final Question15Fragment fragment;

    public SheetCloseListenerTwo(Question15Fragment question15Fragment) {
        super();
        this.fragment = question15Fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only an expanded sheet is hidden; in any other state the click leaves the sheet
        // unchanged, so repeats are no-ops.
        if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
