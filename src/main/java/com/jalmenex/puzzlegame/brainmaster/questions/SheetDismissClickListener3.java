/*
 * Tap handler that dismisses Question82Fragment's bottom sheet by moving it from STATE_EXPANDED to
 * STATE_HIDDEN.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetDismissClickListener3 implements View.OnClickListener{

    public final Question82Fragment fragment;

    public SheetDismissClickListener3(Question82Fragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment's behavior is read on every tap, so it must already be set; no state other
        // than expanded is touched.
        BottomSheetBehavior bottomSheetBehavior= fragment.bottomSheetBehavior;
        if( bottomSheetBehavior.getState()== BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
