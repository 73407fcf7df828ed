package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

/**
 * Back key handler for SequenceQuestionFragment. It consumes back (code 4) only when J is 3
 * (STATE_EXPANDED), then passes 5 (STATE_HIDDEN).
 */
public final class SheetBackKeyDismissListener implements View.OnKeyListener {
    public final SequenceQuestionFragment owner;

    public SheetBackKeyDismissListener(SequenceQuestionFragment numericEntryFragment) {
        this.owner = numericEntryFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent event) {
        if (i != 4) {
            return false;
        }
        SequenceQuestionFragment numericEntryFragment = this.owner;
        if (numericEntryFragment.bottomSheetBehavior.getState() != 3) {
            return false;
        }
        numericEntryFragment.bottomSheetBehavior.setState(5);
        return true;
    }
}
