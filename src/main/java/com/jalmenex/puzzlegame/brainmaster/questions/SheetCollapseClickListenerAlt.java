/*
 * Click handler for the close button of a Question92Fragment's bottom sheet; it hides the sheet
 * only when the sheet is fully expanded.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseClickListenerAlt implements View.OnClickListener {
    public final Question92Fragment q;
    public SheetCollapseClickListenerAlt(Question92Fragment q) {
        this.q = q;
    }

    @Override
    public final void onClick(View view) {
        // If the sheet is not expanded, for example collapsed, the click does nothing.
        if(q.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
            q.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
