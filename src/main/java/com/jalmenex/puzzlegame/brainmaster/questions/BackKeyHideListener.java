/*
 * Lets the back key dismiss Question20Fragment's bottom sheet: the sheet is hidden and the event
 * consumed only when the sheet is fully expanded.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

    public final class BackKeyHideListener implements View.OnKeyListener {

        public final Question20Fragment fragment;

        public BackKeyHideListener(Question20Fragment fragment) {
            this.fragment=fragment;
        }

        @Override
        public final boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                BottomSheetBehavior bottomSheetBehavior= fragment.bottomSheetBehavior;
                if( bottomSheetBehavior.getState()== BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return true;
                }
            }
            // Collapsed, hidden or settling sheets and every other key fall through here with
            // false, so the host still handles back as usual.
            return false;
        }
    }
