/*
 * Hides Question24Fragment's bottom sheet on click, but only when the sheet is fully expanded.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetDismissClickListener2 implements View.OnClickListener {

    public final Question24Fragment fragment;
    public SheetDismissClickListener2(Question24Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Collapsed, settling or already hidden sheets are left untouched, so extra taps do
        // nothing.
        if (fragment.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
