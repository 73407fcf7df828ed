/*
 * Hides the owner's bottom sheet on click, but only when it is fully expanded; the behavior is
 * read from owner.bottomSheetBehavior at click time, and in any other state the click does
 * nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final NumpadQuestionFragment owner;

    public BottomSheetClickListener(NumpadQuestionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        BottomSheetBehavior behavior = owner.bottomSheetBehavior;
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

    }
}
