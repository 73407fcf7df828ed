package com.jalmenex.puzzlegame.brainmaster.questions;

import android.app.Dialog;
import android.view.View;

/**
 * Number-pad keys of NumpadQuestionFragment, Question99Fragment: index selects the level fragment
 * (the cast fails on a mismatch) and the key's action: a digit, a deletion of the last character
 * or a clear. Index 16 closes a Dialog (the sudoku solve-all confirmation).
 */
public final class NumPadDigitListenerO implements View.OnClickListener {
    public final int index;
    public final Object fragment;

    public NumPadDigitListenerO(Object fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 8: {
                NumpadQuestionFragment f8 = (NumpadQuestionFragment) fragment;
                f8.appendDigit(4);
                break;
            }
            case 13: {
                Question99Fragment f13 = (Question99Fragment) fragment;
                f13.appendDigit(9);
                break;
            }
            case 16:
                ((Dialog) fragment).dismiss();
                break;
            default:
                break;
        }
    }
}
