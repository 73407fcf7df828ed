package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Long press on a number pad's clear key of SumGridQuestionFragment: index selects the level
 * fragment (the cast fails on a mismatch) and the key's action: a digit, a deletion of the last
 * character or a clear.
 */
public final class QuestionLongClickListener2 implements View.OnLongClickListener {
    public final int index;
    public final Fragment fragment;

    public QuestionLongClickListener2(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        // Clears the answer field of the fragment that index selects; true only when text was
        // removed.
        switch (index) {
            case 2: {
                SumGridQuestionFragment f2 = (SumGridQuestionFragment) fragment;
                if (f2.answerEditText.getText().length() > 0) {
                    f2.answerEditText.setText("");
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }
}
