package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Back-key handler for MultiplicationQuestionFragment. It consumes back only when the expanded check holds, and
 * returns false otherwise so the activity handles it.
 */
public final class BackKeyHideSheetListener implements View.OnKeyListener {

    public final MultiplicationQuestionFragment sheetHost;

    public BackKeyHideSheetListener(MultiplicationQuestionFragment sheetHost) {
        this.sheetHost = sheetHost;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (sheetHost.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                sheetHost.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        return false;
    }
}
