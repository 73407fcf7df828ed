/*
 * Click handler for SolutionQuestionFragment's bottom sheet. It moves the sheet from state 3
 * (expanded) to state 5 (hidden), and ignores clicks while it is collapsed, hidden or moving.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseOnClickListener2 implements View.OnClickListener {
    public final SolutionQuestionFragment fragment;

    public SheetCollapseOnClickListener2(SolutionQuestionFragment solutionQuestionFragment) {
        this.fragment = solutionQuestionFragment;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior bottomSheetBehavior = this.fragment.bottomSheetBehavior;
        if (bottomSheetBehavior.getState() == 3) {
            bottomSheetBehavior.setState(5);
        }
    }
}
