package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad key of Question87Fragment: index selects the level fragment (the cast fails on a
 * mismatch) and the key's action: a digit, a deletion of the last character or a clear.
 */
public final class NumPadDigitListenerA implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public NumPadDigitListenerA(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 5: {
                Question87Fragment f5 = (Question87Fragment) fragment;
                f5.appendDigit(1);
                break;
            }
            default:
                break;
        }
    }
}
