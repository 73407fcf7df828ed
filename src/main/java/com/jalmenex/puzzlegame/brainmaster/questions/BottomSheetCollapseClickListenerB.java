/*
 * Click handler that hides Question59Fragment's bottom sheet (state 5) only when it is expanded
 * (state 3); in any other state a click does nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

public final class BottomSheetCollapseClickListenerB implements View.OnClickListener {
    public final Question59Fragment owner;

    public BottomSheetCollapseClickListenerB(Question59Fragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.bottomSheetBehavior.getState() == 3) {
            this.owner.bottomSheetBehavior.setState(5);
        }
    }
}
