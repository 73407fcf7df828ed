/*
 * Hides a Question68Fragment's bottom sheet on a back key, but only when the sheet is fully
 * expanded. The behavior is fetched from the fragment on every event, so it must be set before
 * keys arrive.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetBackKeyListenerB implements View.OnKeyListener {
    public final Question68Fragment fragment;
    public BottomSheetBackKeyListenerB(Question68Fragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int action, KeyEvent keyEvent) {
        boolean backPressed = false;
        // A true result consumes the event; any other key or sheet state gives false.
        if(action == KeyEvent.KEYCODE_BACK){
            BottomSheetBehavior bottomSheetBehavior1 = fragment.bottomSheetBehavior;
            if(bottomSheetBehavior1.getState() == BottomSheetBehavior.STATE_EXPANDED){
                bottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
                backPressed = true;
            }
        }
        return backPressed;
    }
}
