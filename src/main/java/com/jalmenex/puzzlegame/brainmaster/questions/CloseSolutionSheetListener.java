/*
 * Hides MultiplicationQuestionFragment's solution sheet when its close button is tapped.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CloseSolutionSheetListener implements View.OnClickListener {
    public final MultiplicationQuestionFragment fragment;

    public CloseSolutionSheetListener(MultiplicationQuestionFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        BottomSheetBehavior bottomSheetBehavior = fragment.bottomSheetBehavior;
        // Only an expanded sheet (3) is moved to hidden (5); a collapsed or hidden sheet is left
        // as is.
        if (bottomSheetBehavior.getState() == 3) {
            bottomSheetBehavior.setState(5);
        }
    }
}
