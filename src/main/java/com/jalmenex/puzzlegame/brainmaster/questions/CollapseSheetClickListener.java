/*
 * Hides the bottom sheet of an AnswerInputScreenA on a click, but only while that sheet is
 * expanded.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Hides the bottom sheet of the question on click when it is expanded.
 */
public final class CollapseSheetClickListener implements View.OnClickListener {

    public final AnswerInputScreenA sheetFragment;

    public CollapseSheetClickListener(AnswerInputScreenA sheetFragment) {
        this.sheetFragment = sheetFragment;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior behavior = sheetFragment.bottomSheetBehavior;
        // Collapsed, dragging, settling or already hidden sheets are left unchanged, so clicks in
        // those states do nothing.
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
