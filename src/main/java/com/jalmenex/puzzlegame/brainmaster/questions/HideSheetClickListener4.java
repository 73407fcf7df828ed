/*
 * Hides Question36Fragment's bottom sheet on click when it is fully expanded; in any other state
 * the click does nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class HideSheetClickListener4 implements View.OnClickListener {
    public final Question36Fragment fragment;

    public HideSheetClickListener4(final Question36Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // The behavior is looked up on each click, so it must be assigned before the view can be
        // clicked.
        final var behavior = fragment.bottomSheetBehavior;
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
