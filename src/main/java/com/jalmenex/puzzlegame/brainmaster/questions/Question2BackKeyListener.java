/*
 * Consumes the back key while the given Question39Fragment's bottom sheet is expanded, hiding the
 * sheet instead. In every other case it returns false, so the press goes on to the next handler,
 * such as the activity's normal back handling.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class Question2BackKeyListener implements View.OnKeyListener {
    public final Question39Fragment questionFragment;
     public Question2BackKeyListener(Question39Fragment question_2_3Fragment){
        this.questionFragment=question_2_3Fragment;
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
