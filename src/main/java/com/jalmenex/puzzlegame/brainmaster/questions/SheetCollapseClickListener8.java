/*
 * Hides the SheetHostFragment's bottom sheet on a click, but only when the sheet is fully
 * expanded; in any other state the click does nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseClickListener8 implements View.OnClickListener {

    public final SheetHostFragment fragment;
    public SheetCollapseClickListener8(SheetHostFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment's bottomSheetBehavior must be set before the first click.
        if(fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
