/*
 * Hides the Question53Fragment's bottom sheet on a click, but only while the sheet is fully
 * expanded.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DismissSheetClickListener2 implements View.OnClickListener {
    public final Question53Fragment fragment;

    public DismissSheetClickListener2(Question53Fragment fragment) {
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
