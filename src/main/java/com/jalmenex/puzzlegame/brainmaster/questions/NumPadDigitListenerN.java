package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad keys of NumpadQuestionFragment, Question99Fragment, SheetHostFragmentAlt: index
 * selects the level fragment (the cast fails on a mismatch) and the key's action: a digit, a
 * deletion of the last character or a clear.
 */
public final class NumPadDigitListenerN implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public NumPadDigitListenerN(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 8: {
                NumpadQuestionFragment f8 = (NumpadQuestionFragment) fragment;
                f8.appendDigit(3);
                break;
            }
            case 10: {
                SheetHostFragmentAlt f10 = (SheetHostFragmentAlt) fragment;
                f10.appendDigit(5);
                break;
            }
            case 13: {
                Question99Fragment f13 = (Question99Fragment) fragment;
                f13.appendDigit(8);
                break;
            }
            default:
                break;
        }
    }
}
