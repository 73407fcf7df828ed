/*
 * Hides QuestionFragment's bottom sheet when the view is clicked. This happens only if the sheet
 * is expanded; in every other state the click leaves it as it is.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetDismissTapListener implements View.OnClickListener {
    public final QuestionFragment fragment;

    public SheetDismissTapListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final BottomSheetBehavior behavior = this.fragment.bottomSheetBehavior;
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
