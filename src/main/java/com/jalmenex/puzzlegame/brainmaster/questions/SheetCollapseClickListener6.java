/*
 * Click handler for the close button of a Question80Fragment's bottom sheet; it hides the sheet
 * only when the sheet is fully expanded.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseClickListener6 implements View.OnClickListener {
    public final Question80Fragment q;
    public SheetCollapseClickListener6(Question80Fragment q) {
        this.q = q;
    }

    @Override
    public final void onClick(View view) {
        // In any other state, such as collapsed, the click leaves the sheet as it is.
        if(q.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
            q.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
