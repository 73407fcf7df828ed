/*
 * Intercepts the back key on an AlphabetQuestionFragment view, so that it hides an expanded bottom
 * sheet instead of leaving the screen.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class Question34BackKeyListener implements View.OnKeyListener {
    public final AlphabetQuestionFragment host;

    public Question34BackKeyListener(AlphabetQuestionFragment host) {
        this.host = host;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if((keyCode == KeyEvent.KEYCODE_BACK)) {
            if(host.bottomSheetBehavior.getState()==BottomSheetBehavior.STATE_EXPANDED) {
                host.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                // Returning true consumes the key; in any other case false lets the event go on to
                // normal back handling.
                return true;
            }
        }
        return false;
    }
}
