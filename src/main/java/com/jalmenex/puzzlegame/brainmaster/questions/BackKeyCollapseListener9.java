/*
 * Hides a question's solution sheet when the back key arrives while the sheet is fully expanded,
 * and consumes that event; for any other state or key it returns false, so normal back handling
 * goes on.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BackKeyCollapseListener9 implements View.OnKeyListener{

    public final Question6Fragment question;
    public BackKeyCollapseListener9(Question6Fragment question) {
        this.question = question;
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // The key action is not checked, so both the key-down and the key-up of one press reach
        // this test.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(question.solutionSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                question.solutionSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        return false;
    }
}
