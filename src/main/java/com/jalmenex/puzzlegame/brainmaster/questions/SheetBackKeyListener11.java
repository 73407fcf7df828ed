package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

public final class SheetBackKeyListener11 implements View.OnKeyListener {
    public final Question36Fragment fragment;

    public SheetBackKeyListener11(Question36Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // 4 is KEYCODE_BACK and 3 is STATE_EXPANDED. Any other key or state returns false, so
        // default handling continues. The key action is not checked.
        if (i != 4 || this.fragment.bottomSheetBehavior.getState() != 3) {
            return false;
        }
        this.fragment.bottomSheetBehavior.setState(5);
        return true;
    }
}
