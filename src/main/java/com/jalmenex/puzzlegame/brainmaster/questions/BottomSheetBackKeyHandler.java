/*
 * Listens for key presses on behalf of a Question70Fragment and hides its bottom sheet on Back,
 * but only when the sheet is fully expanded. It works through the fragment's public
 * bottomSheetBehavior.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Dismisses the bottom sheet when the Back key is pressed and the sheet is expanded. */
public final class BottomSheetBackKeyHandler implements View.OnKeyListener {
    public final Question70Fragment fragment;

    public BottomSheetBackKeyHandler(Question70Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Any key other than Back is passed on before the sheet state is read.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return true;
        }
        // A collapsed, hidden or moving sheet leaves Back unconsumed, so normal back handling goes
        // ahead.
        return false;
    }
}
