/*
 * Handles the back key for NumberPuzzleFragment's solution bottom sheet.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetBackKeyListener3 implements View.OnKeyListener {

    public final NumberPuzzleFragment owner;

    public SheetBackKeyListener3(NumberPuzzleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event){
        BottomSheetBehavior bottomSheetBehavior;
        bottomSheetBehavior = owner.bottomSheetBehavior;
        // Back is consumed only when the owner's sheet is expanded, and it hides the sheet. Any
        // other key, or back with the sheet not expanded, returns false so normal handling
        // continues.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        return false;
    }
}
