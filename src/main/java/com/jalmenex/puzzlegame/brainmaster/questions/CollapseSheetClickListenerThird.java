/*
 * Click listener for Question96Fragment that moves its bottomSheetBehavior from state 3 to state
 * 5; in any other state the click does nothing.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

public final class CollapseSheetClickListenerThird implements View.OnClickListener {

    public final Question96Fragment fragment;

    public CollapseSheetClickListenerThird(Question96Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.bottomSheetBehavior.getState() == 3) {
            fragment.bottomSheetBehavior.setState(5);
        }
    }

}
