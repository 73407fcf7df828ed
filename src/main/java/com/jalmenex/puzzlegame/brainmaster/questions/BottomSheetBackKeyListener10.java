/*
 * Back-key handler for a QuestionFragment2: pressing back while the fragment's bottom sheet is
 * expanded hides the sheet and consumes the event.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetBackKeyListener10 implements View.OnKeyListener {

    public final QuestionFragment2 fragment;

    public BottomSheetBackKeyListener10(QuestionFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;

        // Returning false for any other sheet state lets the back event continue to the next
        // handler.
        if (fragment.bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            return true;
        }
        return false;
    }
}
