package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad keys of Question87Fragment, SheetHostFragment: index selects the level fragment (the
 * cast fails on a mismatch) and the key's action: a digit, a deletion of the last character or a
 * clear.
 */
public final class NumPadDigitListenerG implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public NumPadDigitListenerG(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 6: {
                SheetHostFragment f6 = (SheetHostFragment) fragment;
                f6.appendDigit(4);
                break;
            }
            case 9: {
                Question87Fragment f9 = (Question87Fragment) fragment;
                f9.appendDigit(7);
                break;
            }
            default:
                break;
        }
    }
}
