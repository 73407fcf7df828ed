/*
 * Hides Question22Fragment's bottom sheet on a click, but only when the sheet is fully expanded.
 * Clicks while it is collapsed, dragging, settling or already hidden change nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetDismissClickListener4 implements View.OnClickListener {
    public final Question22Fragment fragment;

    public SheetDismissClickListener4(Question22Fragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        final BottomSheetBehavior behavior = this.fragment.bottomSheetBehavior;
        final int state = behavior.getState();
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
