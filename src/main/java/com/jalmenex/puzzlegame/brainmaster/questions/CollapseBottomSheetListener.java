/*
 * Click handler for Question26Fragment that moves its bottom sheet from expanded straight to
 * hidden and leaves any other state untouched, so a repeated click has no effect.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CollapseBottomSheetListener implements View.OnClickListener {

    public final Question26Fragment fragment;

    public CollapseBottomSheetListener(Question26Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
