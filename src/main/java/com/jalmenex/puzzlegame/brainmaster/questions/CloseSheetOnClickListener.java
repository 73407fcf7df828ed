package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CloseSheetOnClickListener implements View.OnClickListener {

    public final BonusQuestionFragment fragment;

    public CloseSheetOnClickListener(BonusQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //close the sheet if it is expanded
        if (fragment.bottomSheetBehavior.J == BottomSheetBehavior.STATE_EXPANDED) {
            //hide the sheet
            fragment.bottomSheetBehavior.C(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
