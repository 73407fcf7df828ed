/*
 * Holds a Question50Fragment. When the back key arrives while that fragment's bottomSheetBehavior
 * is expanded, it hides the sheet and returns true to consume the key. Otherwise it returns false
 * and leaves the key to the next handler.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Back-key handler for Question50Fragment's solution sheet.
 */
public final class Question44BackKeyListener implements View.OnKeyListener {
    public final Question50Fragment questionFragment;
     public Question44BackKeyListener(Question50Fragment question_4_3Fragment){
        this.questionFragment=question_4_3Fragment;
    }
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean isDone=false;
        if(keyCode== KeyEvent.KEYCODE_BACK){
            if( questionFragment.bottomSheetBehavior.getState()==BottomSheetBehavior.STATE_EXPANDED){
                questionFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                isDone=true;
            }
        }
        return isDone;
    }
}
