/*
 * Click handler that hides Question40Fragment's bottom sheet through that fragment's sheetBehavior
 * field; the sheet goes to hidden only from the expanded state, so clicks in other states change
 * nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CollapseSheetOnClickListener implements View.OnClickListener {

    public final Question40Fragment fragment;

    public CollapseSheetOnClickListener(Question40Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        //hide the bottom sheet if it is expanded
        if (fragment.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
