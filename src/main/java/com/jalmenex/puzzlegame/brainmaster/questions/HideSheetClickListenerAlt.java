/*
 * Click handler that hides a Question27Fragment's bottom sheet, but only while the sheet is fully
 * expanded; other states are left alone.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class HideSheetClickListenerAlt implements View.OnClickListener {
    public final Question27Fragment host;

    public HideSheetClickListenerAlt(Question27Fragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Fetched on each click, so the host must set bottomSheetBehavior first.
        BottomSheetBehavior behavior = host.bottomSheetBehavior;
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
