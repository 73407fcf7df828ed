package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Long press on a number pad's clear key of Question3Fragment, Question99Fragment: index selects
 * the level fragment (the cast fails on a mismatch) and the key's action: a digit, a deletion of
 * the last character or a clear.
 */
public final class ClearButtonLongListenerAlt implements View.OnLongClickListener {
    public final int index;
    public final Fragment fragment;

    public ClearButtonLongListenerAlt(int index, Fragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        // Clears the answer field of the fragment that index selects; true only when text was
        // removed.
        switch (index) {
            case 0: {
                Question3Fragment f0 = (Question3Fragment) fragment;
                if (f0.answerInput.getText().length() > 0) {
                    f0.answerInput.setText("");
                    return true;
                }
                return false;
            }
            case 3: {
                Question99Fragment f3 = (Question99Fragment) fragment;
                if (f3.answerInput.getText().length() > 0) {
                    f3.answerInput.setText("");
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }
}
