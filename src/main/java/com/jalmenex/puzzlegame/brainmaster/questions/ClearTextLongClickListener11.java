/*
 * Long-pressing a view clears the answer field of one of four question fragments, picked by an
 * integer mode fixed at construction. Modes 0, 1 and 2 pick Question27Fragment, Question5Fragment
 * and Question73Fragment, and every other value picks Question96Fragment. The press is consumed
 * only when there was text to clear.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ClearTextLongClickListener11 implements View.OnLongClickListener {
    public final int mode;
    /**
     * Must be an instance of the class the mode selects, or the cast in onLongClick throws
     * ClassCastException.
     */
    public final Fragment fragment;

    public ClearTextLongClickListener11(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (mode) {
            case 0: {
                Question27Fragment fragment = (Question27Fragment)this.fragment;
                // Returning false on an empty field leaves the long press unconsumed, so the
                // view's other long-press handling can still run.
                if (fragment.answerEditText.getText().length() > 0) {
                    fragment.answerEditText.setText("");
                    return true;
                } else {
                    return false;
                }
            }
            case 1: {
                Question5Fragment fragment = (Question5Fragment)this.fragment;
                if (fragment.answerEditText.getText().length() > 0) {
                    fragment.answerEditText.setText("");
                    return true;
                } else {
                    return false;
                }
            }
            case 2: {
                Question73Fragment fragment = (Question73Fragment)this.fragment;
                if (fragment.answerEditText.getText().length() > 0) {
                    fragment.answerEditText.setText("");
                    return true;
                } else {
                    return false;
                }
            }
            default: {
                Question96Fragment fragment = (Question96Fragment)this.fragment;
                if (fragment.answerEditText.getText().length() > 0) {
                    fragment.answerEditText.setText("");
                    return true;
                } else {
                    return false;
                }
            }
        }
    }
}
