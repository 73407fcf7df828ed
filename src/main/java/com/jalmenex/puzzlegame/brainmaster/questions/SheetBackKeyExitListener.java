/*
 * Back-key handler for a Question24Fragment whose sheet field is sheetBehavior. An expanded sheet
 * is hidden and the key consumed.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

public final class SheetBackKeyExitListener implements View.OnKeyListener {
    public final Question24Fragment owner;

    public SheetBackKeyExitListener(Question24Fragment question24Fragment) {
        this.owner = question24Fragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent event) {
        // Any key other than back (4), or any sheet state other than 3, returns false and is not
        // consumed.
        if (i != 4) {
            return false;
        }
        Question24Fragment question24Fragment = this.owner;
        if (question24Fragment.sheetBehavior.getState() != 3) {
            return false;
        }
        question24Fragment.sheetBehavior.setState(5);
        return true;
    }
}
