/*
 * Click handler that hides Question72Fragment's bottom sheet, acting only when the sheet is fully
 * expanded; in a collapsed, hidden or any other state the click changes nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CloseSheetOnClickListener implements View.OnClickListener {

    public final Question72Fragment fragment;

    public CloseSheetOnClickListener(Question72Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //close the sheet if it is expanded
        if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            //hide the sheet
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
