/*
 * Hides the Question31Fragment's bottom sheet on a click, but only while the sheet is fully
 * expanded.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CloseSheetClickListener2 implements View.OnClickListener {
    public final Question31Fragment fragment;

    public CloseSheetClickListener2(Question31Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior bottomSheetBehavior = this.fragment.bottomSheetBehavior;
        // 3 and 5 are BottomSheetBehavior's STATE_EXPANDED and STATE_HIDDEN; a click in any other
        // state does nothing.
        if (bottomSheetBehavior.getState() == 3) {
            bottomSheetBehavior.setState(5);
        }
    }
}
