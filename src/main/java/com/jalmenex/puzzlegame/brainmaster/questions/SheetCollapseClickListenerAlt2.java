/*
 * Click handler that hides a Question49Fragment's bottom sheet when the sheet is expanded; in any
 * other state, such as collapsed, the tap has no effect.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseClickListenerAlt2 implements View.OnClickListener {
    public final Question49Fragment host;

    public SheetCollapseClickListenerAlt2(Question49Fragment host) { this.host = host; }

    @Override
    public final void onClick(View view) {
        if (host.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            host.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
