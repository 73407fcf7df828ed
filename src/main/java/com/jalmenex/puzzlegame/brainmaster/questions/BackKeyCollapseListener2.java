/*
 * Handles the back key for an AnswerInputScreenA. When its bottom sheet is fully expanded (state
 * 3), back hides it (state 5) and the event is consumed; otherwise back falls through.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyCollapseListener2 implements View.OnKeyListener {
    public BackKeyCollapseListener2(AnswerInputScreenA owner) {
        this.owner = owner;
    }

    public final AnswerInputScreenA owner;

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (owner.bottomSheetBehavior.getState() == 3) {
                owner.bottomSheetBehavior.setState(5);
                return true;
            }
        }
        return false;
    }
}
