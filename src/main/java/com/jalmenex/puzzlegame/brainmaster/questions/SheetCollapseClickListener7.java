/*
 * Click handler that hides AnswerInputScreenD's bottom sheet. If the sheet is in state 3
 * (expanded) it goes to state 5 (hidden); in any other state a click does nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseClickListener7 implements View.OnClickListener {
    public final AnswerInputScreenD fragment;

    public SheetCollapseClickListener7(AnswerInputScreenD answerInputScreenD) {
        this.fragment = answerInputScreenD;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior bottomSheetBehavior = this.fragment.bottomSheetBehavior;
        if (bottomSheetBehavior.getState() == 3) {
            bottomSheetBehavior.setState(5);
        }
    }
}
