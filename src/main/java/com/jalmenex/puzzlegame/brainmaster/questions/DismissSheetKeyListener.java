/*
 * Makes the back key close a Question43Fragment's bottom sheet: while the sheet is expanded (state
 * 3), back moves it to hidden (state 5) and the key is consumed.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

public final class DismissSheetKeyListener implements View.OnKeyListener  {
    public final Question43Fragment fragment;

    public DismissSheetKeyListener(Question43Fragment f) {
        fragment = f;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment.bottomSheetBehavior.getState() == (3)) {
                fragment.bottomSheetBehavior.setState(5);
                return true;
            }
        }
        // The back key with the sheet not expanded, and every other key, is left unconsumed, so
        // normal back handling still happens.
        return false;
    }
}
