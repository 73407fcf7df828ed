/*
 * Intercepts the back key on a Question90Fragment's view. While that fragment's bottom sheet is
 * expanded, back hides the sheet instead of leaving the screen; every other key and sheet state is
 * passed on.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetBackKeyListener implements View.OnKeyListener {
    public final Question90Fragment question;

    public BottomSheetBackKeyListener(Question90Fragment question) {
        this.question = question;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            int sheetState = question.bottomSheetBehavior.getState();
            if(sheetState == BottomSheetBehavior.STATE_EXPANDED) {
                //close the sheet instead of
                //going back to the previous screen
                question.bottomSheetBehavior.setState
                        (BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        // False lets normal back handling run, for example when the sheet is collapsed or already
        // hidden.
        return false;
    }
}
