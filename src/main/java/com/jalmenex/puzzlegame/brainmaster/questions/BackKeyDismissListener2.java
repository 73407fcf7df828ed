/*
 * Intercepts the back key for Question15Fragment: an expanded bottom sheet is moved to
 * STATE_HIDDEN and the event counts as handled.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BackKeyDismissListener2 implements View.OnKeyListener {

    public final Question15Fragment fragment;

    public BackKeyDismissListener2(Question15Fragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The behavior is read from the fragment on each event, so the fragment must have
            // assigned it before the first key arrives.
            BottomSheetBehavior bottomSheetBehavior= fragment.bottomSheetBehavior;
            if( bottomSheetBehavior.getState()== BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        return false;
    }
}
