/*
 * Closes TriangleQuestionFragment's bottom sheet on click. Only a fully expanded sheet (state 3)
 * is set to hidden (state 5); other states are left unchanged.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

public final class SheetCloseClickListener implements View.OnClickListener {
    public SheetCloseClickListener(TriangleQuestionFragment owner) {
        this.owner = owner;
    }

    public final TriangleQuestionFragment owner;

    @Override
    public final void onClick(View v) {
        if (owner.sheetBehavior.getState() == 3) {
            owner.sheetBehavior.setState(5);
        }
    }
}
