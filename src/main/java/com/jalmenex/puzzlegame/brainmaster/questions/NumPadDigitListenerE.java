package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad keys of Question87Fragment, Question99Fragment, SheetHostFragment: index selects the
 * level fragment (the cast fails on a mismatch) and the key's action: a digit, a deletion of the
 * last character or a clear.
 */
public final class NumPadDigitListenerE implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public NumPadDigitListenerE(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 5: {
                SheetHostFragment f5 = (SheetHostFragment) fragment;
                f5.appendDigit(2);
                break;
            }
            case 8: {
                Question87Fragment f8 = (Question87Fragment) fragment;
                f8.appendDigit(5);
                break;
            }
            case 14: {
                Question99Fragment f14 = (Question99Fragment) fragment;
                f14.appendDigit(1);
                break;
            }
            default:
                break;
        }
    }
}
