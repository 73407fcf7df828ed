/*
 * Handles a click for a Question34Fragment. It hides that fragment's bottom sheet only when the
 * sheet is fully expanded, and does nothing while the sheet is collapsed, hidden or moving.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCollapseClickListener5 implements View.OnClickListener{
    public final Question34Fragment questionFragment;
    public SheetCollapseClickListener5(Question34Fragment question_34Fragment){
        this.questionFragment=question_34Fragment;
    }

    @Override
    public final void onClick(View v) {
        Question34Fragment question34Fragment =questionFragment;

        if( question34Fragment.bottomSheetBehavior.getState()==BottomSheetBehavior.STATE_EXPANDED){
            question34Fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
