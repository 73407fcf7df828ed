/*
 * Moves AlphabetQuestionFragment's bottom sheet to the hidden state on click when it is expanded;
 * clicks in any other state are ignored.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CollapseSheetClickListener3 implements View.OnClickListener {
    public final AlphabetQuestionFragment owner;

    public CollapseSheetClickListener3(AlphabetQuestionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            owner.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
