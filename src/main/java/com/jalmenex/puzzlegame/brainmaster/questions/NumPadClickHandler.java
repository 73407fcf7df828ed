package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad key of Question34Fragment: index selects the level fragment (the cast fails on a
 * mismatch) and the key's action: a digit, a deletion of the last character or a clear.
 */
public final class NumPadClickHandler implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public NumPadClickHandler(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 10: {
                Question34Fragment f10 = (Question34Fragment) fragment;
                f10.appendDigit(8);
                break;
            }
            default:
                break;
        }
    }
}
