package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad key of Question97Fragment: index selects the level fragment (the cast fails on a
 * mismatch) and the key's action: a digit, a deletion of the last character or a clear.
 */
public final class ClearButtonClickListener implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public ClearButtonClickListener(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 14: {
                Question97Fragment f14 = (Question97Fragment) fragment;
                int length = f14.answerEditText.getText().length();
                if (length > 0) {
                    f14.answerEditText.getText().delete(length - 1, length);
                }
                break;
            }
            default:
                break;
        }
    }
}
