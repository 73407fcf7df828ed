package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

/**
 * Back-key handler for Question54Fragment; it acts only while the fragment's sheet behavior has J
 * equal to 3.
 */
public final class BottomSheetBackKeyListenerSecond implements View.OnKeyListener {

    public final Question54Fragment fragment;

    public BottomSheetBackKeyListenerSecond(Question54Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only when J is 3 is the key consumed; otherwise false lets normal back handling
            // proceed.
            if (fragment.bottomSheetBehavior.getState() == 3) {
                fragment.bottomSheetBehavior.setState(5);
                return true;
            }
        }
        return false;
    }
}
