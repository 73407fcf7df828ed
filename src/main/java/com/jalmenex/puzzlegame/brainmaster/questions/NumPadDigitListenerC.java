package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad keys of Question87Fragment, SheetHostFragment: index selects the level fragment (the
 * cast fails on a mismatch) and the key's action: a digit, a deletion of the last character or a
 * clear.
 */
public final class NumPadDigitListenerC implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public NumPadDigitListenerC(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 6: {
                SheetHostFragment f6 = (SheetHostFragment) fragment;
                int length = f6.answerEditText.getText().length();
                if (length > 0) {
                    f6.answerEditText.getText().delete(length - 1, length);
                }
                break;
            }
            case 8: {
                Question87Fragment f8 = (Question87Fragment) fragment;
                f8.appendDigit(3);
                break;
            }
            default:
                break;
        }
    }
}
