package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad key of Question34Fragment: index selects the level fragment (the cast fails on a
 * mismatch) and the key's action: a digit, a deletion of the last character or a clear.
 */
public final class NumPadButtonListener implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public NumPadButtonListener(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 11: {
                Question34Fragment f11 = (Question34Fragment) fragment;
                f11.appendDigit(9);
                break;
            }
            default:
                break;
        }
    }
}
