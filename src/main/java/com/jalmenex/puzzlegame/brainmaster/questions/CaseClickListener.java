package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad key of Question59Fragment: index selects the level fragment (the cast fails on a
 * mismatch) and the key's action: a digit, a deletion of the last character or a clear.
 */
public final class CaseClickListener implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public CaseClickListener(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 22: {
                Question59Fragment f22 = (Question59Fragment) fragment;
                f22.appendDigit(8);
                break;
            }
            default:
                break;
        }
    }
}
