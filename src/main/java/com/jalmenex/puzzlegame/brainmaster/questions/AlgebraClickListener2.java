package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad key of SumGridQuestionFragment: index selects the level fragment (the cast fails on
 * a mismatch) and the key's action: a digit, a deletion of the last character or a clear.
 */
public final class AlgebraClickListener2 implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public AlgebraClickListener2(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 2: {
                SumGridQuestionFragment f2 = (SumGridQuestionFragment) fragment;
                f2.appendDigit(4);
                break;
            }
            default:
                break;
        }
    }
}
