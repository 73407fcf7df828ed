package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad key of SumGridQuestionFragment: index selects the level fragment (the cast fails on
 * a mismatch) and the key's action: a digit, a deletion of the last character or a clear.
 */
public final class AlgebraClickListener_0 implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public AlgebraClickListener_0(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 6: {
                SumGridQuestionFragment f6 = (SumGridQuestionFragment) fragment;
                int length = f6.answerEditText.getText().length();
                if (length > 0) {
                    f6.answerEditText.getText().delete(length - 1, length);
                }
                break;
            }
            default:
                break;
        }
    }
}
