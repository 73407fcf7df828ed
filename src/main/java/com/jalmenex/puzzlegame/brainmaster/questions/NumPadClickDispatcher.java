package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad keys of Question34Fragment, Question3Fragment: index selects the level fragment (the
 * cast fails on a mismatch) and the key's action: a digit, a deletion of the last character or a
 * clear.
 */
public final class NumPadClickDispatcher implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public NumPadClickDispatcher(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 10: {
                Question3Fragment f10 = (Question3Fragment) fragment;
                f10.appendDigit(0);
                break;
            }
            case 12: {
                Question34Fragment f12 = (Question34Fragment) fragment;
                int length = f12.answerInput.getText().length();
                if (length > 0) {
                    f12.answerInput.getText().delete(length - 1, length);
                }
                break;
            }
            default:
                break;
        }
    }
}
