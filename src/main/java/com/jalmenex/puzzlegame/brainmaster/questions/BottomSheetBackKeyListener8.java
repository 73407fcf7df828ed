/*
 * Back-key handler for a SeriesQuestionFragment's solution bottom sheet. Pressing back while the
 * sheet is expanded hides it and consumes the key; any other key or sheet state passes through
 * unhandled.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetBackKeyListener8 implements View.OnKeyListener {
    public final SeriesQuestionFragment fragment;

    public BottomSheetBackKeyListener8(SeriesQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {

        if (i == KeyEvent.KEYCODE_BACK) {
            // The behavior is read on every key event, so the fragment must have assigned it
            // before keys arrive.
            BottomSheetBehavior behavior = fragment.bottomSheetBehavior;
            //3 is the expanded state
            if (behavior.getState() == 3) {
                //Set the state of bottom sheet to hidden.
                behavior.setState(5);

                //Consume the backkey event
                return true;

            }
        }

        return false;
    }
}
