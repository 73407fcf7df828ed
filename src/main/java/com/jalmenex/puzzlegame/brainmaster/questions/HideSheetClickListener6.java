/*
 * Click handler that hides a SeriesQuestionFragment's bottom sheet, but only while that sheet is
 * fully expanded.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class HideSheetClickListener6 implements View.OnClickListener {
    public final SeriesQuestionFragment host;

    public HideSheetClickListener6(SeriesQuestionFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Read at click time, so the host must assign bottomSheetBehavior before the first click.
        BottomSheetBehavior behavior = host.bottomSheetBehavior;
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
