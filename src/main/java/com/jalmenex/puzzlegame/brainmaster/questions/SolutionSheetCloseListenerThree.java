/*
 * Hides Question70Fragment's solution bottom sheet on a click, using the fragment's
 * bottomSheetBehavior as it stands when clicked.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SolutionSheetCloseListenerThree implements View.OnClickListener {

    public final Question70Fragment fragment;

    public SolutionSheetCloseListenerThree(Question70Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only the expanded state triggers hiding; collapsed or already hidden sheets stay as they
        // are.
        if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

    }
}
