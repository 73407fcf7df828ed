/*
 * Hides a Question38Fragment's bottom sheet on click, but only while the sheet is expanded
 * (BottomSheetBehavior state 3); in any other state the click does nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

public final class DismissSheetClickListener implements View.OnClickListener {
    public final Question38Fragment fragment;

    public DismissSheetClickListener(Question38Fragment f) {
        fragment = f;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.bottomSheetBehavior.getState() == (3)) {
            fragment.bottomSheetBehavior.setState(5);
        }
    }
}
