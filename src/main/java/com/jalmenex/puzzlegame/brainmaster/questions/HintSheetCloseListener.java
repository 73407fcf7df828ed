/*
 * Click handler that hides the bottom sheet of a FigureArithmeticQuestionFragment, but only while
 * the sheet is expanded; clicks in collapsed, hidden or other states do nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class HintSheetCloseListener implements View.OnClickListener {
    public final FigureArithmeticQuestionFragment fragment;

    public HintSheetCloseListener(FigureArithmeticQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
