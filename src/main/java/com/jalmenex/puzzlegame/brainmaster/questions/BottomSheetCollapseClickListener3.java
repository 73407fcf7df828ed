package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Close button of Question73Fragment's solution sheet. It hides the sheet only while it is expanded
 * (3); in any other state the tap does nothing.
 */
public final class BottomSheetCollapseClickListener3 implements View.OnClickListener {
    public final Question73Fragment fragment;

    public BottomSheetCollapseClickListener3(Question73Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        BottomSheetBehavior behavior = fragment.bottomSheetBehavior;
        //3 is the expanded state
        if (behavior.getState() == 3) {
            //Set the state of bottom sheet to hidden.
            behavior.setState(5);
        }
    }
}
