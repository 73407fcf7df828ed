/*
 * Click handler for Question42Fragment that hides its bottom sheet only while the sheet is fully
 * expanded; collapsed, dragging or settling sheets are left as they are.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CollapseSheetTapListener implements View.OnClickListener{

    public final Question42Fragment question;

    public CollapseSheetTapListener(final Question42Fragment question) {

        this.question = question;
    }

    @Override
    public void onClick(View v) {
        if(question.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            question.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
