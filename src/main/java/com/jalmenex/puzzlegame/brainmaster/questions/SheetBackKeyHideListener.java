package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

/**
 * Back key handler for IntroQuestionFragment. It consumes back (code 4) only when J is 3
 * (STATE_EXPANDED), then passes 5 (STATE_HIDDEN).
 */
public final class SheetBackKeyHideListener implements View.OnKeyListener {
    public final IntroQuestionFragment owner;

    public SheetBackKeyHideListener(IntroQuestionFragment introQuestionFragment) {
        this.owner = introQuestionFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent event) {
        if (i != 4) {
            return false;
        }
        IntroQuestionFragment introQuestionFragment = this.owner;
        if (introQuestionFragment.sheetBehavior.J != 3) {
            return false;
        }
        introQuestionFragment.sheetBehavior.C(5);
        return true;
    }
}
