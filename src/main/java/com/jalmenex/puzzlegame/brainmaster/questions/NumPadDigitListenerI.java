package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad keys of Question87Fragment, Question99Fragment, SheetHostFragment,
 * SheetHostFragmentAlt: index selects the level fragment (the cast fails on a mismatch) and the
 * key's action: a digit, a deletion of the last character or a clear.
 */
public final class NumPadDigitListenerI implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public NumPadDigitListenerI(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 6: {
                SheetHostFragment f6 = (SheetHostFragment) fragment;
                f6.appendDigit(6);
                break;
            }
            case 9: {
                Question87Fragment f9 = (Question87Fragment) fragment;
                f9.appendDigit(9);
                break;
            }
            case 12: {
                SheetHostFragmentAlt f12 = (SheetHostFragmentAlt) fragment;
                int length = f12.answerEditText.getText().length();
                if (length > 0) {
                    f12.answerEditText.getText().delete(length - 1, length);
                }
                break;
            }
            case 14: {
                Question99Fragment f14 = (Question99Fragment) fragment;
                f14.appendDigit(3);
                break;
            }
            default:
                break;
        }
    }
}
