package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad keys of NumberPuzzleFragment, Question84Fragment, Question95Fragment: index selects
 * the level fragment (the cast fails on a mismatch) and the key's action: a digit, a deletion of
 * the last character or a clear.
 */
public final class ButtonClickDispatcher implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public ButtonClickDispatcher(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 5: {
                Question84Fragment f5 = (Question84Fragment) fragment;
                f5.appendDigit(1);
                break;
            }
            case 6: {
                NumberPuzzleFragment f6 = (NumberPuzzleFragment) fragment;
                int length = f6.answerEditText.getText().length();
                if (length > 0) {
                    f6.answerEditText.getText().delete(length - 1, length);
                }
                break;
            }
            case 10: {
                Question95Fragment f10 = (Question95Fragment) fragment;
                f10.appendDigit(5);
                break;
            }
            default:
                break;
        }
    }
}
