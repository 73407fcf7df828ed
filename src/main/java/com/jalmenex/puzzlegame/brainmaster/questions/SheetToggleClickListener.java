/*
 * Hides SequenceQuestionFragment's bottom sheet on click when it is fully expanded.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetToggleClickListener implements View.OnClickListener {

    public final SequenceQuestionFragment fragment;

    public SheetToggleClickListener(SequenceQuestionFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only hiding happens here; from collapsed or hidden states a click changes nothing.
        if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
