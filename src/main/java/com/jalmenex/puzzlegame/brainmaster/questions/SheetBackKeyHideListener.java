package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

/**
 * Back key handler for Question13Fragment. It consumes back (code 4) only when J is 3
 * (STATE_EXPANDED), then passes 5 (STATE_HIDDEN).
 */
public final class SheetBackKeyHideListener implements View.OnKeyListener {
    public final Question13Fragment owner;

    public SheetBackKeyHideListener(Question13Fragment introQuestionFragment) {
        this.owner = introQuestionFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent event) {
        if (i != 4) {
            return false;
        }
        Question13Fragment introQuestionFragment = this.owner;
        if (introQuestionFragment.sheetBehavior.getState() != 3) {
            return false;
        }
        introQuestionFragment.sheetBehavior.setState(5);
        return true;
    }
}
