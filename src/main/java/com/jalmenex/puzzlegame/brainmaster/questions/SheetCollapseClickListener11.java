/*
 * Hides a Question28Fragment's bottom sheet on click, but only while it is expanded; a tap on a
 * collapsed or already hidden sheet leaves it unchanged.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseClickListener11 implements View.OnClickListener {
    public final Question28Fragment host;

    public SheetCollapseClickListener11(Question28Fragment host) { this.host = host; }

    @Override
    public final void onClick(View view) {
        if (host.bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED)
            host.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
