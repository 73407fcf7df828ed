/*
 * Click handler for Question54Fragment: it hides the fragment's bottom sheet when the sheet is
 * fully expanded and ignores the click in any other sheet state.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CollapseSheetPressListener implements View.OnClickListener{

    public final Question54Fragment owner;

    public CollapseSheetPressListener(Question54Fragment owner) {

        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
        if(owner.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            owner.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
