package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

/**
 * Back-key handler for QuestionFragment11; it acts only while the fragment's sheet behavior has J
 * equal to 3.
 */
public final class BottomSheetBackKeyListener11 implements View.OnKeyListener {

    public final QuestionFragment11 fragment;

    public BottomSheetBackKeyListener11(QuestionFragment11 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only when J is 3 is the key consumed; otherwise false lets normal back handling
            // proceed.
            if (fragment.bottomSheetBehavior.J == 3) {
                fragment.bottomSheetBehavior.C(5);
                return true;
            }
        }
        return false;
    }
}
