package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad keys of NumpadQuestionFragment, Question99Fragment, SheetHostFragment,
 * SheetHostFragmentAlt: index selects the level fragment (the cast fails on a mismatch) and the
 * key's action: a digit, a deletion of the last character or a clear.
 */
public final class NumPadDigitListenerK implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public NumPadDigitListenerK(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 3: {
                SheetHostFragment f3 = (SheetHostFragment) fragment;
                f3.appendDigit(8);
                break;
            }
            case 7: {
                NumpadQuestionFragment f7 = (NumpadQuestionFragment) fragment;
                int length = f7.answerEditText.getText().length();
                if (length > 0) {
                    f7.answerEditText.getText().delete(length - 1, length);
                }
                break;
            }
            case 8: {
                SheetHostFragmentAlt f8 = (SheetHostFragmentAlt) fragment;
                f8.appendDigit(2);
                break;
            }
            case 11: {
                Question99Fragment f11 = (Question99Fragment) fragment;
                f11.appendDigit(5);
                break;
            }
            default:
                break;
        }
    }
}
