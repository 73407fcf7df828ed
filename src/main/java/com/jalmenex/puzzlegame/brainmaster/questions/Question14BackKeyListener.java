package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The back key listener of Question14Fragment and of Question2Fragment (argOwner): hides the
 * solution sheet when it is expanded.
 */
public final class Question14BackKeyListener implements View.OnKeyListener {
    public final Question14Fragment fragment;
    public final Question2Fragment argOwner;

    public Question14BackKeyListener(Question14Fragment fragment) {
        this.fragment = fragment;
        this.argOwner = null;
    }

    public Question14BackKeyListener(Question2Fragment argClass) {
        this.fragment = null;
        argOwner = argClass;
    }


    /**
     * On the back key with the sheet expanded (3), it is hidden (5) and true consumes the key. Any
     * other key or state returns false, so normal back handling goes on.
     */
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BottomSheetBehavior bottomSheetBehavior = fragment != null
                    ? fragment.bottomSheetBehavior : argOwner.bottomSheetBehavior;
            if (bottomSheetBehavior.getState() == 3) {
                bottomSheetBehavior.setState(5);
                return true;
            }
        }
        return false;
    }
}
