/*
 * Lets key code 4 close the fragment's sheet first: if the sheet reports state 3, it is set to
 * state 5 and the event is consumed; otherwise false passes the event on.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

public final class SheetBackKeyListener2 implements View.OnKeyListener {
    public final Question91Fragment fragment;

    public SheetBackKeyListener2(Question91Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // No action check is made, so both the down and the up event reach this test.
        if (keyCode == 4)
            if (fragment.bottomSheet.getState() == 3) {
                fragment.bottomSheet.setState(5);
                return true;
            }
        return false;
    }
}
