package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad key of SumGridQuestionFragment: index selects the level fragment (the cast fails on
 * a mismatch) and the key's action: a digit, a deletion of the last character or a clear.
 */
public final class AlgebraClickListener5 implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public AlgebraClickListener5(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 5: {
                SumGridQuestionFragment f5 = (SumGridQuestionFragment) fragment;
                f5.appendDigit(1);
                break;
            }
            default:
                break;
        }
    }
}
