/*
 * On click, moves a Question60Fragment's bottom sheet from expanded straight to hidden; other
 * states are ignored, so a collapsed sheet stays collapsed after the tap.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseClickListenerSecond implements View.OnClickListener {
    public final Question60Fragment host;

    public SheetCollapseClickListenerSecond(Question60Fragment host) { this.host = host; }

    @Override
    public final void onClick(View view) {
        if(host.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            host.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
