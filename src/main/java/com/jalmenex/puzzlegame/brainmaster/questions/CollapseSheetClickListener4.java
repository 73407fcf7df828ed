/*
 * Hides the Question41Fragment's bottom sheet on a click, but only while the sheet is fully
 * expanded.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CollapseSheetClickListener4 implements View.OnClickListener {
    public final Question41Fragment fragment;

    public CollapseSheetClickListener4(Question41Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior bottomSheetBehavior = fragment.bottomSheetBehavior;
        // 3 is STATE_EXPANDED and 5 is STATE_HIDDEN; a collapsed, dragging or settling sheet is
        // left as it is.
        if (bottomSheetBehavior.getState() == 3) {
            bottomSheetBehavior.setState(5);
        }
    }
}
