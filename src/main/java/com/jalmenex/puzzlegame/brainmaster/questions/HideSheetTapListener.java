package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Close-button handler for Question58Fragment's sheet. Taps in any state other than
 * STATE_EXPANDED are ignored.
 */
public final class HideSheetTapListener implements View.OnClickListener {

    public final Question58Fragment sheetHost;

    public HideSheetTapListener(Question58Fragment sheetHost) {
        this.sheetHost = sheetHost;
    }

    @Override
    public void onClick(View view) {
        if (sheetHost.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetHost.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
