/*
 * Hides the bottom sheet of the Question56Fragment it holds when clicked. This happens only if the
 * sheet is expanded; collapsed or hidden sheets are left as they are.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCloseClickListenerAlt implements View.OnClickListener {

    public final Question56Fragment fragment;

    public SheetCloseClickListenerAlt(Question56Fragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
