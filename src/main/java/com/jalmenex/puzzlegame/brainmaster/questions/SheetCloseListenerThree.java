/*
 * Click handler that hides the bottom sheet of a Question20Fragment through the fragment's
 * bottomSheetBehavior.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCloseListenerThree implements View.OnClickListener {
    public final Question20Fragment fragment;

    public SheetCloseListenerThree(Question20Fragment question20Fragment) {
        super();
        this.fragment = question20Fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only an expanded sheet changes state; a collapsed or hidden sheet is untouched, so extra
        // clicks have no effect.
        if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
