/*
 * Long-press handler that empties the answer EditText of one of several question fragments. It
 * picks the fragment class from an integer fixed at construction and casts the stored Fragment to
 * that class. Every branch follows the same steps; only the field name differs.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Clear input EditText text. Shared by four fragments via {@link #kind}.
 */
public final class ClearTextLongClickListener7 implements View.OnLongClickListener {

    /**
     * 0 selects Question3Fragment, 1 Question52Fragment and 2 Question76Fragment. Any
     * other value is treated as Question99Fragment.
     */
    public final int kind;
    /**
     * Must be an instance of the class that kind selects, or the cast in onLongClick throws
     * ClassCastException.
     */
    public final Fragment fragment;

    public ClearTextLongClickListener7(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Each branch returns true only when the field held text and was cleared, which consumes
        // the press; with an empty field it returns false and leaves the press unconsumed.
        switch (kind) {
            case 0: {
                Question3Fragment f = (Question3Fragment) fragment;
                if (f.answerInput.getText().length() > 0) {
                    f.answerInput.setText("");
                    return true;
                }
                return false;
            }
            case 1: {
                Question52Fragment f = (Question52Fragment) fragment;
                if (f.answerEditText.getText().length() > 0) {
                    f.answerEditText.setText("");
                    return true;
                }
                return false;
            }
            case 2: {
                Question76Fragment f = (Question76Fragment) fragment;
                if (f.answerEditText.getText().length() > 0) {
                    f.answerEditText.setText("");
                    return true;
                }
                return false;
            }
            default: {
                Question99Fragment f = (Question99Fragment) fragment;
                if (f.answerInput.getText().length() > 0) {
                    f.answerInput.setText("");
                    return true;
                }
                return false;
            }
        }
    }
}
