package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad keys of Question72Fragment, Question99Fragment, SheetHostFragment,
 * SheetHostFragmentAlt: index selects the level fragment (the cast fails on a mismatch) and the
 * key's action: a digit, a deletion of the last character or a clear.
 */
public final class NumPadDigitListenerL implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public NumPadDigitListenerL(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: {
                Question72Fragment f0 = (Question72Fragment) fragment;
                f0.appendDigit(4);
                break;
            }
            case 5: {
                SheetHostFragment f5 = (SheetHostFragment) fragment;
                f5.appendDigit(9);
                break;
            }
            case 10: {
                SheetHostFragmentAlt f10 = (SheetHostFragmentAlt) fragment;
                f10.appendDigit(3);
                break;
            }
            case 13: {
                Question99Fragment f13 = (Question99Fragment) fragment;
                f13.appendDigit(6);
                break;
            }
            default:
                break;
        }
    }
}
