/*
 * Hides Question76Fragment's bottom sheet when clicked, provided the sheet is currently expanded;
 * the host's behavior field must already be assigned.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetCollapseTapListener implements View.OnClickListener {
    public final Question76Fragment host;

    public BottomSheetCollapseTapListener(Question76Fragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior behavior = this.host.bottomSheetBehavior;

        // 3 is STATE_EXPANDED and 5 is STATE_HIDDEN.
        if (behavior.getState() == 3) {
            behavior.setState(5);
        }

    }
}
