/*
 * Lets the back key close Question51Fragment's solution sheet before the screen handles back
 * itself.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class Question51BackKeyListener implements View.OnKeyListener {
    public final Question51Fragment fragment;

    public Question51BackKeyListener(Question51Fragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BottomSheetBehavior bottomSheetBehavior = fragment.bottomSheetBehavior;
            // Only with the sheet expanded (3) is it hidden (5) and true returned to consume the
            // key; otherwise false lets back go on.
            if (bottomSheetBehavior.getState() == 3) {
                bottomSheetBehavior.setState(5);
                return true;
            }
        }
        return false;
    }
}
