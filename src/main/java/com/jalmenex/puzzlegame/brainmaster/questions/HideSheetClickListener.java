/*
 * Hides a Question23Fragment's bottom sheet on click by moving it from expanded (state 3) to
 * hidden (state 5); clicks in other states are ignored.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

public final class HideSheetClickListener implements View.OnClickListener {
    public final Question23Fragment fragment;

    public HideSheetClickListener(Question23Fragment f) {
        fragment = f;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.bottomSheetBehavior.getState() == (3)) {
            fragment.bottomSheetBehavior.setState(5);
        }
    }
}
