/*
 * Hides the fragment's bottom sheet when the back key arrives while the sheet is fully expanded,
 * and consumes that key. In every other case it returns false, so normal back handling goes ahead.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BackKeyCollapseListener3 implements View.OnKeyListener{
    public final Question18Fragment fragment;
    public BackKeyCollapseListener3(Question18Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (fragment.bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                fragment.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

                // Returning true here stops the same back press from also leaving the screen.
                return true;
            }
        }
        return false;
    }
}
