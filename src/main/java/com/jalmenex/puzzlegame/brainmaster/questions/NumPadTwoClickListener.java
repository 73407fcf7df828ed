package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad keys of Question20Fragment, Question97Fragment: index selects the level fragment
 * (the cast fails on a mismatch) and the key's action: a digit, a deletion of the last character
 * or a clear.
 */
public final class NumPadTwoClickListener implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public NumPadTwoClickListener(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 4: {
                Question20Fragment f4 = (Question20Fragment) fragment;
                f4.appendDigit(2);
                break;
            }
            case 13: {
                Question97Fragment f13 = (Question97Fragment) fragment;
                f13.appendDigit(2);
                break;
            }
            default:
                break;
        }
    }
}
