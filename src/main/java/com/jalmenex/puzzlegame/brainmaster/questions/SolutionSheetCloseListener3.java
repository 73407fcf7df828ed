/*
 * Closes Question77Fragment's solution sheet on a click, but only when the sheet is fully
 * expanded; in any other state the click changes nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SolutionSheetCloseListener3 implements View.OnClickListener {
    /**
     * Read at click time, so the fragment's bottomSheetBehavior must already be assigned.
     */
    public final Question77Fragment fragment;
    public SolutionSheetCloseListener3(Question77Fragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        if(fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) { //If it is expanded
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
