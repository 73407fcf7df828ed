/*
 * Click handler that hides the bottom sheet of a Question100Fragment through the fragment's
 * bottomSheetBehavior.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCloseListenerOne implements View.OnClickListener {
    public final Question100Fragment fragment;

    public SheetCloseListenerOne(Question100Fragment question100Fragment) {
        super();
        this.fragment = question100Fragment;
    }

    @Override
    public final void onClick(View view) {
        // Acts only on an expanded sheet; a collapsed or already hidden sheet is left as it is, so
        // repeated clicks do nothing.
        if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
