package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Long press on a number pad's clear key of Question100Fragment, Question40Fragment: index
 * selects the level fragment (the cast fails on a mismatch) and the key's action: a digit, a
 * deletion of the last character or a clear.
 */
public final class ClearTextLongClickListener9 implements View.OnLongClickListener {
    public final int index;
    public final Fragment fragment;

    public ClearTextLongClickListener9(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        // Clears the answer field of the fragment that index selects; true only when text was
        // removed.
        switch (index) {
            case 0: {
                Question100Fragment f0 = (Question100Fragment) fragment;
                if (f0.answerField.getText().length() > 0) {
                    f0.answerField.setText("");
                    return true;
                }
                return false;
            }
            case 1: {
                Question40Fragment f1 = (Question40Fragment) fragment;
                if (f1.answerEditText.getText().length() > 0) {
                    f1.answerEditText.setText("");
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }
}
