/*
 * Clears the answer field of one of three question fragments on a long press, picking the cast by
 * kind.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * kind picks the fragment class: 0 is Question35Fragment, 1 is Question58Fragment, any other value
 * is SheetHostFragment. A fragment of another class throws ClassCastException.
 */
public final class ClearLongClickListener implements View.OnLongClickListener {

    public final Fragment fragment;
    public final int kind;

    public ClearLongClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final boolean onLongClick(View view) {
        // Each case returns true only after clearing a non-empty field, which consumes the long
        // press; an empty field returns false so the press is not consumed.
        switch (kind) {
            case 0: {
                Question35Fragment question35Fragment = (Question35Fragment) fragment;
                // length() counts characters, so a field holding a single space still counts as
                // non-empty and is cleared.
                if (question35Fragment.answerEditText.getText().length() > 0) {
                    question35Fragment.answerEditText.setText("");
                    return true;
                }
                return false;
            }

            case 1: {
                Question58Fragment question58Fragment = (Question58Fragment) fragment;
                if (question58Fragment.answerEditText.getText().length() > 0) {
                    question58Fragment.answerEditText.setText("");
                    return true;
                }
                return false;
            }

            default: {
                SheetHostFragment question81Fragment2 = (SheetHostFragment) fragment;
                if (question81Fragment2.answerEditText.getText().length() > 0) {
                    question81Fragment2.answerEditText.setText("");
                    return true;
                }
                return false;
            }

        }
    }
}
