package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Hides Question3Fragment's sheet only from the expanded state. Other states ignore the click.
 */
public final class HideSheetClickListener2 implements View.OnClickListener {
    public final Question3Fragment owner;

    public HideSheetClickListener2(Question3Fragment owner) {
        this.owner = owner;

    }

    @Override
    public void onClick(View view1) {
        if (owner.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            owner.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
