package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Close button handler for QuestionFragment3. When J is not STATE_EXPANDED, the click does
 * nothing.
 */
public final class SheetCloseListener implements View.OnClickListener {
    public final QuestionFragment3 fragment;

    public SheetCloseListener(QuestionFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior behavior = fragment.bottomSheetBehavior;
        if (behavior.J == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.C(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
