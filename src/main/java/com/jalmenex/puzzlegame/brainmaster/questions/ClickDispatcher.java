package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Number-pad keys of Question83Fragment, Question95Fragment: index selects the level fragment
 * (the cast fails on a mismatch) and the key's action: a digit, a deletion of the last character
 * or a clear.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public ClickDispatcher(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 5: {
                Question83Fragment f5 = (Question83Fragment) fragment;
                f5.appendDigit(8);
                break;
            }
            case 10: {
                Question95Fragment f10 = (Question95Fragment) fragment;
                f10.appendDigit(2);
                break;
            }
            default:
                break;
        }
    }
}
