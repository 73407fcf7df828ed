package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Close-button handler for ShapeQuestionFragment's sheet. Taps in any state other than
 * STATE_EXPANDED are ignored.
 */
public final class HideSheetTapListener implements View.OnClickListener {

    public final ShapeQuestionFragment sheetHost;

    public HideSheetTapListener(ShapeQuestionFragment sheetHost) {
        this.sheetHost = sheetHost;
    }

    @Override
    public void onClick(View view) {
        if (sheetHost.bottomSheetBehavior.J == BottomSheetBehavior.STATE_EXPANDED) {
            sheetHost.bottomSheetBehavior.C(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
