/*
 * Hides the bottom sheet of a Question5Fragment when the clicked view is tapped. It changes the
 * fragment's public bottomSheetBehavior.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Hides the bottom sheet (logically "dismiss" it) on tap when it is expanded. */
public final class BottomSheetHideClickListener implements View.OnClickListener {
    public final Question5Fragment fragment;

    public BottomSheetHideClickListener(Question5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior behavior = fragment.bottomSheetBehavior;
        // Taps while the sheet is collapsed, hidden or moving do nothing.
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
