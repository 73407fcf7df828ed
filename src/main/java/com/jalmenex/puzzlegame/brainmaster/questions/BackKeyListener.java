package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Lets the back key close an open solution sheet before anything else handles it.
 */
public final class BackKeyListener implements View.OnKeyListener {
    public final MemoryQuestionFragment fragment;

    public BackKeyListener(MemoryQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returns true only when it hides an expanded sheet. Otherwise false lets the back press
        // go on as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment.sheetBehavior.J == BottomSheetBehavior.STATE_EXPANDED) {
                fragment.sheetBehavior.C(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        return false;
    }
}
