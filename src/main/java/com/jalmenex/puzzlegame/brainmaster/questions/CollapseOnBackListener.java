/*
 * Key listener that, on a back key event, hides the fragment's bottom sheet when it is expanded
 * and reports the event as handled. For other keys or other sheet states it returns false, so
 * normal back handling goes on.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CollapseOnBackListener implements View.OnKeyListener {
    
    private final AnswerInputScreenD fragment;

    public CollapseOnBackListener(AnswerInputScreenD fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // The behaviour is read from the fragment at each key event rather than stored at
            // construction, so the fragment must have set bottomSheetBehavior before any key
            // arrives.
            BottomSheetBehavior behavior = this.fragment.bottomSheetBehavior;
            // hide the sheet (5) when it is expanded (3)
            if(behavior.getState() == 3) {
                behavior.setState(5);
                handled = true;
            }
        }

        return handled;
    }
}
