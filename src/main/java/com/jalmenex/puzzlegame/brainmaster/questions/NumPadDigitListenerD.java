package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad key of Question87Fragment: index selects the level fragment (the cast fails on a
 * mismatch) and the key's action: a digit, a deletion of the last character or a clear.
 */
public final class NumPadDigitListenerD implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public NumPadDigitListenerD(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 9: {
                Question87Fragment f9 = (Question87Fragment) fragment;
                f9.appendDigit(4);
                break;
            }
            default:
                break;
        }
    }
}
