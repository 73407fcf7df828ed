/*
 * Hides a Question75Fragment's expanded bottom sheet when back is pressed; in every other case the
 * key is left unconsumed.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

public final class BottomSheetBackKeyListener3 implements View.OnKeyListener {
    public final Question75Fragment owner;

    public BottomSheetBackKeyListener3(Question75Fragment question75Fragment) {
        this.owner = question75Fragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Key code 4 is back. State 3 is expanded and 5 is hidden. Returning true consumes the
        // key.
        if (i != 4) {
            return false;
        }
        Question75Fragment question75Fragment = this.owner;
        if (question75Fragment.bottomSheetBehavior.getState() != 3) {
            return false;
        }
        question75Fragment.bottomSheetBehavior.setState(5);
        return true;
    }
}
