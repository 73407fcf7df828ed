/*
 * Hides Question13Fragment's bottom sheet through sheetBehavior when clicked, if the sheet is
 * fully expanded.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetHideClickListener implements View.OnClickListener{
    public final Question13Fragment fragment;
    public SheetHideClickListener(Question13Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // In any other state the click is ignored and the sheet stays where it is.
        if (fragment.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
