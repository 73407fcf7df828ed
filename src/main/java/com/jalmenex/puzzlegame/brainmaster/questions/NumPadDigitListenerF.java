package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad keys of Question87Fragment, Question99Fragment, SheetHostFragment: index selects the
 * level fragment (the cast fails on a mismatch) and the key's action: a digit, a deletion of the
 * last character or a clear.
 */
public final class NumPadDigitListenerF implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public NumPadDigitListenerF(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 6: {
                SheetHostFragment f6 = (SheetHostFragment) fragment;
                f6.appendDigit(3);
                break;
            }
            case 9: {
                Question87Fragment f9 = (Question87Fragment) fragment;
                f9.appendDigit(6);
                break;
            }
            case 15: {
                Question99Fragment f15 = (Question99Fragment) fragment;
                int length = f15.answerInput.getText().length();
                if (length > 0) {
                    f15.answerInput.getText().delete(length - 1, length);
                }
                break;
            }
            default:
                break;
        }
    }
}
