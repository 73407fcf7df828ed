package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Long press on a number pad's clear key of Question33Fragment: index selects the level fragment
 * (the cast fails on a mismatch) and the key's action: a digit, a deletion of the last character
 * or a clear.
 */
public final class ResetAnswerLongClickListener implements View.OnLongClickListener {
    public final int index;
    public final Fragment fragment;

    public ResetAnswerLongClickListener(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        // Clears the answer field of the fragment that index selects; true only when text was
        // removed.
        switch (index) {
            case 0: {
                Question33Fragment f0 = (Question33Fragment) fragment;
                if (f0.answerEditText.getText().length() > 0) {
                    f0.answerEditText.setText("");
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }
}
