package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Back key of Question28Fragment: hides its solution sheet when it is expanded and then consumes
 * the key; otherwise back goes on as usual.
 */
public final class BackPressListener implements View.OnKeyListener {
    public final Question28Fragment fragment;

    public BackPressListener(Question28Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && fragment.bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            return true;
        }
        return false;
    }
}
