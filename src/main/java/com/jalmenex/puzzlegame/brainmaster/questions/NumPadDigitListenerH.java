package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad keys of Question87Fragment, Question99Fragment, SheetHostFragment,
 * SheetHostFragmentAlt: index selects the level fragment (the cast fails on a mismatch) and the
 * key's action: a digit, a deletion of the last character or a clear.
 */
public final class NumPadDigitListenerH implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public NumPadDigitListenerH(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 3: {
                SheetHostFragment f3 = (SheetHostFragment) fragment;
                f3.appendDigit(5);
                break;
            }
            case 6: {
                Question87Fragment f6 = (Question87Fragment) fragment;
                f6.appendDigit(8);
                break;
            }
            case 9: {
                SheetHostFragmentAlt f9 = (SheetHostFragmentAlt) fragment;
                f9.appendDigit(1);
                break;
            }
            case 11: {
                Question99Fragment f11 = (Question99Fragment) fragment;
                f11.appendDigit(2);
                break;
            }
            default:
                break;
        }
    }
}
