/*
 * Close-button handler for Question51Fragment's bottom sheet: a tap hides the sheet only when it
 * is expanded, and taps in any other state do nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCloseClickListener3 implements View.OnClickListener {
    public final Question51Fragment host;

    public SheetCloseClickListener3(Question51Fragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if(host.bottomSheetBehavior.getState()==BottomSheetBehavior.STATE_EXPANDED) {
        host.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }}
}
