package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad key of Question59Fragment: index selects the level fragment (the cast fails on a
 * mismatch) and the key's action: a digit, a deletion of the last character or a clear.
 */
public final class DelegatingClickListener implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public DelegatingClickListener(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 23: {
                Question59Fragment f23 = (Question59Fragment) fragment;
                f23.appendDigit(0);
                break;
            }
            default:
                break;
        }
    }
}
