/*
 * Click handler that hides a Question79Fragment's bottom sheet when it is expanded; in collapsed,
 * hidden or other states the click has no effect.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SolutionSheetCloseListener implements View.OnClickListener {
    public final Question79Fragment fragment;

    public SolutionSheetCloseListener(Question79Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
