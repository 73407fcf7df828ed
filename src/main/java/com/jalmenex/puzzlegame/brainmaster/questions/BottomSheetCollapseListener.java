/*
 * Gives Question91Fragment the same tap rule: the click reads the fragment's bottomSheet behavior
 * and moves it to hidden only from the expanded state, otherwise doing nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetCollapseListener implements View.OnClickListener {
    public BottomSheetCollapseListener(Question91Fragment fragment) {
        this.fragment = fragment;
    }

    public final Question91Fragment fragment;

    @Override
    public void onClick(View v) {
        if(fragment.bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED)
            fragment.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

}
