/*
 * Click handler that hides the bottom sheet of a Question88Fragment, reading that fragment's
 * bottomSheetBehavior when the click happens rather than at construction.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetCollapseListener2 implements View.OnClickListener {

    public final Question88Fragment fragment;

    public BottomSheetCollapseListener2(Question88Fragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // Only an expanded sheet is hidden; while collapsed or hidden, a click leaves the state
        // unchanged.
        if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
