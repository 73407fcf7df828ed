/*
 * Closes Question90Fragment's bottom sheet on click. Only a fully expanded sheet (state 3) is
 * moved to hidden (state 5); any other state is left as it is.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

public final class HintSheetCloseClickListener implements View.OnClickListener {
    public HintSheetCloseClickListener(Question90Fragment fragment) {
        this.owner = fragment;
    }

    public final Question90Fragment owner;

    @Override
    public final void onClick(View v) {
        if (owner.bottomSheetBehavior.getState() == 3) {
            owner.bottomSheetBehavior.setState(5);
        }
    }
}
