/*
 * Click handler that hides a Question98Fragment's bottom sheet, but only from the expanded state.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

public final class SheetCollapseOnClickListener implements View.OnClickListener {
    public final Question98Fragment owner;

    public SheetCollapseOnClickListener(Question98Fragment question98Fragment) {
        this.owner = question98Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Question98Fragment question98Fragment = this.owner;
        // State 3 is expanded and 5 is hidden. A click in any other state does nothing.
        if (question98Fragment.bottomSheetBehavior.getState() == 3) {
            question98Fragment.bottomSheetBehavior.setState(5);
        }
    }
}
