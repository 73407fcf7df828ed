/*
 * Handles the back key for Question49Fragment's bottom sheet: when sheetBehavior reports
 * STATE_EXPANDED the sheet is hidden and the key is consumed, while any other key or sheet state
 * returns false so normal back handling continues.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class HideSheetOnBackKeyListener implements View.OnKeyListener {
    public final Question49Fragment fragment;
    public HideSheetOnBackKeyListener(Question49Fragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (fragment.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
                fragment.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }else return false;
        } else return false;
    }
}
