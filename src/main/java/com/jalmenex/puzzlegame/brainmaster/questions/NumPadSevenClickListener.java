package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad key of Question97Fragment: index selects the level fragment (the cast fails on a
 * mismatch) and the key's action: a digit, a deletion of the last character or a clear.
 */
public final class NumPadSevenClickListener implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public NumPadSevenClickListener(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 12: {
                Question97Fragment f12 = (Question97Fragment) fragment;
                f12.appendDigit(7);
                break;
            }
            default:
                break;
        }
    }
}
