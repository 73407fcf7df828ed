package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Close button of QuestionFragmentD's solution sheet. It hides the sheet only while expanded (3);
 * otherwise the tap does nothing.
 */
public final class BottomSheetCollapseClickListener6 implements View.OnClickListener {
    public final QuestionFragmentD fragment;

    public BottomSheetCollapseClickListener6(QuestionFragmentD fragment) {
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
