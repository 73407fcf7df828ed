/*
 * Applies the same close-on-click rule to SumGridQuestionFragment: its behavior moves from state 3
 * to state 5, and clicks in other states leave the sheet unchanged.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

public final class SheetDismissClickListener implements View.OnClickListener {
    public final SumGridQuestionFragment fragment;

    public SheetDismissClickListener(SumGridQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.bottomSheetBehavior.getState() == 3)
            fragment.bottomSheetBehavior.setState(5);
    }
}
