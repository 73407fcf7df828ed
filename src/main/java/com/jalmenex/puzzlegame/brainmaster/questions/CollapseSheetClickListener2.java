/*
 * Click handler that hides OppositeSumFragment's bottom sheet, but only when it is expanded.
 * Clicks while it is collapsed, hidden or settling change nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CollapseSheetClickListener2 implements View.OnClickListener {
    public final OppositeSumFragment sheet;

    public CollapseSheetClickListener2(OppositeSumFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        if (sheet.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            sheet.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
