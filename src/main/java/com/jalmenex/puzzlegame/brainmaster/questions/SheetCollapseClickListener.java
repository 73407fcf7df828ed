/*
 * Click handler for a Question43Fragment. It hides the fragment's bottom sheet when the sheet is
 * expanded; in any other state the click does nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetCollapseClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    if (fragment.bottomSheetBehavior.getState()==BottomSheetBehavior.STATE_EXPANDED){
        fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    }

    public final Question43Fragment fragment;

    public SheetCollapseClickListener(Question43Fragment fragment){
        this.fragment = fragment;
    }
}
