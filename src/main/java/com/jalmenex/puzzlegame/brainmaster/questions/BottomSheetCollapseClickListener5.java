package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Close button of QuestionFragmentC's solution sheet. It hides the sheet only while expanded (3);
 * otherwise the tap does nothing.
 */
public final class BottomSheetCollapseClickListener5 implements View.OnClickListener {
    public final QuestionFragmentC fragment;

    public BottomSheetCollapseClickListener5(QuestionFragmentC fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        BottomSheetBehavior behavior = fragment.solutionSheet;
        //3 is the expanded state
        if (behavior.J == 3) {
            //Set the state of bottom sheet to hidden.
            behavior.C(5);
        }
    }
}
