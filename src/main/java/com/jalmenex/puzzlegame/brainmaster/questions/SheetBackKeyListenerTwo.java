/*
 * Lets the back key hide the expanded bottom sheet of a Question26Fragment instead of passing the
 * key on. The sheet state is read from the fragment on every key event.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetBackKeyListenerTwo implements View.OnKeyListener {
    public final Question26Fragment fragment;

    public SheetBackKeyListenerTwo(Question26Fragment hintQuestionFragment) {
        this.fragment = hintQuestionFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Returns true, consuming the event, only when back is pressed while the sheet is
        // expanded; every other case returns false, so the key reaches the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        return false;
    }
}
