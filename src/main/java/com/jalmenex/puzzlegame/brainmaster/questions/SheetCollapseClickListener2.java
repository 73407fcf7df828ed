/*
 * Click handler for the Question75Fragment bottom sheet: it sets state 5 only when the behavior
 * reports state 3, and in any other state a click does nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

public final class SheetCollapseClickListener2 implements View.OnClickListener {
    public final Question75Fragment fragment;

    public SheetCollapseClickListener2(Question75Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.bottomSheetBehavior.getState() == 3)
            fragment.bottomSheetBehavior.setState(5);
    }
}
