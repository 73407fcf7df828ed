/*
 * Click handler that hides Question64Fragment's bottom sheet when it is expanded; the fragment's
 * bottomSheetBehavior must be set before the first click, since it is read on every click.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DismissSheetOnClickListener implements View.OnClickListener {

    public final Question64Fragment fragment;

    public DismissSheetOnClickListener(Question64Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
