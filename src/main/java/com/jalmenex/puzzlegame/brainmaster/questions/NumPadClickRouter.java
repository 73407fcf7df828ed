package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad keys of Question34Fragment, Question3Fragment: index selects the level fragment (the
 * cast fails on a mismatch) and the key's action: a digit, a deletion of the last character or a
 * clear.
 */
public final class NumPadClickRouter implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public NumPadClickRouter(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 10: {
                Question3Fragment f10 = (Question3Fragment) fragment;
                f10.appendDigit(9);
                break;
            }
            case 12: {
                Question34Fragment f12 = (Question34Fragment) fragment;
                f12.appendDigit(1);
                break;
            }
            default:
                break;
        }
    }
}
