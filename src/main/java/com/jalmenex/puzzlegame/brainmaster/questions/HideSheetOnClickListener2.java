package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class HideSheetOnClickListener2 implements View.OnClickListener {

    public final PatternQuestionFragment fragment;

    public HideSheetOnClickListener2(PatternQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //hide the sheet if it is expanded
        if (fragment.sheetBehavior.J == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.sheetBehavior.C(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
