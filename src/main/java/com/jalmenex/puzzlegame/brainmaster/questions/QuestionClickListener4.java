package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad key of SumGridQuestionFragment: index selects the level fragment (the cast fails on
 * a mismatch) and the key's action: a digit, a deletion of the last character or a clear.
 */
public final class QuestionClickListener4 implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public QuestionClickListener4(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 4: {
                SumGridQuestionFragment f4 = (SumGridQuestionFragment) fragment;
                f4.appendDigit(8);
                break;
            }
            default:
                break;
        }
    }
}
