package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Close button handler for QuestionFragmentE. When J is not STATE_EXPANDED, the click does
 * nothing.
 */
public final class SheetCloseListener implements View.OnClickListener {
    public final QuestionFragmentE fragment;

    public SheetCloseListener(QuestionFragmentE fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior behavior = fragment.bottomSheetBehavior;
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
