package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Hides MatchQuestionFragment's sheet only from the expanded state. Other states ignore the click.
 */
public final class HideSheetClickListener2 implements View.OnClickListener {
    public final MatchQuestionFragment owner;

    public HideSheetClickListener2(MatchQuestionFragment owner) {
        this.owner = owner;

    }

    @Override
    public void onClick(View view1) {
        if (owner.bottomSheetBehavior.J == BottomSheetBehavior.STATE_EXPANDED) {
            owner.bottomSheetBehavior.C(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
