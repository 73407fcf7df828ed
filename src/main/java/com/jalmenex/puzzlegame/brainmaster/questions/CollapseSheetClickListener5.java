/*
 * Click handler for Question37Fragment that moves its bottom sheet to hidden, but only from the
 * fully expanded state; in every other state the click does nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CollapseSheetClickListener5 implements View.OnClickListener{


    public final Question37Fragment question;


    public CollapseSheetClickListener5(final Question37Fragment question) {

        this.question = question;
    }

    @Override
    public void onClick(View v) {
        if(question.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            question.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
