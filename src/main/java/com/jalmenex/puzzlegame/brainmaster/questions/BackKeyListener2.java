/*
 * Lets the back key close a Question58Fragment's solution sheet, acting directly on that
 * fragment's bottomSheetBehavior field.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Back-key handler for a Question58Fragment's solution sheet.
 */
public final class BackKeyListener2 implements View.OnKeyListener {

    public final Question58Fragment fragment;


    public BackKeyListener2(final Question58Fragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        // Consumes the event only when the sheet's state is 3, switching it to 5; any other key or
        // state returns false so the event keeps propagating.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (fragment.bottomSheetBehavior.getState() == 3)) {

            fragment.bottomSheetBehavior.setState(5);

            return true;
        }
        return false;
    }

}
