/*
 * Empties the answer field of one of three question fragments on a long press, picking the
 * fragment type by mode.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * mode decides which fragment type is cast. 1 means Question53Fragment, 0 means
 * Question30Fragment, and any other value means Question77Fragment. A mismatched fragment throws
 * ClassCastException.
 */
public final class ClearTextLongClickListener8 implements View.OnLongClickListener {

    public final int mode;
    public final Fragment fragment;

    /**
     * Nothing is checked here; the cast happens on every long press.
     */
    public ClearTextLongClickListener8(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (mode) {
            case 1:
                Question53Fragment question53 = (Question53Fragment) fragment;
                // The field is cleared only when it is non-empty. Returning true then consumes the
                // long press, while false on an empty field leaves the long press to the view's
                // default handling.
                if (question53.answerEditText.getText().length() > 0) {
                    question53.answerEditText.setText("");
                    return true;
                }
                return false;
            case 0:
                Question30Fragment question30 = (Question30Fragment) fragment;
                if (question30.answerEditText.getText().length() > 0) {
                    question30.answerEditText.setText("");
                    return true;
                }
                return false;
            // Every mode other than 0 and 1, including negatives, reaches this branch.
            default:
                Question77Fragment nextLevelFragmentAlt = (Question77Fragment) fragment;
                if (nextLevelFragmentAlt.answerEditText.getText().length() > 0) {
                    nextLevelFragmentAlt.answerEditText.setText("");
                    return true;
                }
                return false;
        }
    }
}
