/*
 * Hides Question89Fragment's bottom sheet on a click if it is fully expanded; collapsed, dragging
 * or already hidden sheets are left as they are.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SolutionSheetCloseSecondListener implements View.OnClickListener {
    /**
     * Its bottomSheetBehavior is read only when clicked, so it must be set by then.
     */
    public final Question89Fragment fragment;
    public SolutionSheetCloseSecondListener(Question89Fragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        if(fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) { //If it is expanded
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
