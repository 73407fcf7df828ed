/*
 * Back-key handler for Question69Fragment. Key code 4 arriving while its bottom sheet is expanded
 * (state 3) hides the sheet (state 5); any other key or state falls through.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyCollapseListener8 implements View.OnKeyListener {
    public final Question69Fragment owner;

    public BackKeyCollapseListener8(Question69Fragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode != 4) {
            return false;
        }
        if (this.owner.bottomSheetBehavior.getState() != 3) {
            return false;
        }
        // Returning true marks the key as handled, while the false returns above let other
        // handlers see it.
        this.owner.bottomSheetBehavior.setState(5);
        return true;
    }
}
