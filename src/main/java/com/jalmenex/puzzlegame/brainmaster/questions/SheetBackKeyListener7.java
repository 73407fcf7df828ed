/*
 * On the back key, hides the owner's bottom sheet when it is expanded and consumes the event. Any
 * other key, or back in another state, returns false so other handlers see it.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

public final class SheetBackKeyListener7 implements View.OnKeyListener {
    public final SheetHostFragment owner;

    public SheetBackKeyListener7(final SheetHostFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        // 3 is BottomSheetBehavior.STATE_EXPANDED and 5 is STATE_HIDDEN.
        if (keyCode == KeyEvent.KEYCODE_BACK) if (owner.bottomSheetBehavior.getState() == 3) {
            owner.bottomSheetBehavior.setState(5);
            return true;
        }
        return false;
    }
}
