/*
 * Hides Question68Fragment's bottom sheet on a click, but only when the sheet is expanded; any
 * other state is left as it is.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetCollapseButtonListener implements View.OnClickListener {
    public final Question68Fragment host;

    public BottomSheetCollapseButtonListener(Question68Fragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior behavior = this.host.bottomSheetBehavior;

        // 3 is STATE_EXPANDED and 5 is STATE_HIDDEN in BottomSheetBehavior.
        if (behavior.getState() == 3) {
            behavior.setState(5);
        }

    }
}
