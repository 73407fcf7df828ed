/*
 * Click handler that sends Question52Fragment's bottom sheet from expanded to hidden; the state
 * check keeps a click on an already collapsed or hidden sheet from changing it.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class HideSheetOnClickListener2 implements View.OnClickListener {

    public final Question52Fragment fragment;

    public HideSheetOnClickListener2(Question52Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //hide the sheet if it is expanded
        if (fragment.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
