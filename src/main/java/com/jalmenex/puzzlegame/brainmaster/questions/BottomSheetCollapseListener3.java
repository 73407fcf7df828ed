/*
 * Hides the bottom sheet of the given QuestionFragment2 when the view is clicked. It acts only
 * while that sheet is expanded. A click in any other state, collapsed included, leaves the sheet
 * as it is.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetCollapseListener3 implements View.OnClickListener {

    public final QuestionFragment2 fragment;

    public BottomSheetCollapseListener3( QuestionFragment2 fragment1 ) {
        fragment = fragment1;
    }

    @Override
    public void onClick( View v ) {
        if ( fragment.bottomSheet.getState() == BottomSheetBehavior
                .STATE_EXPANDED ) {
            fragment.bottomSheet.setState( BottomSheetBehavior
                    .STATE_HIDDEN );
        }
    }
}
