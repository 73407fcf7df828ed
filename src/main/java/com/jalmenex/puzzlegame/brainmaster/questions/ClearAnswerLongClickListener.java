/*
 * Clears the answer field of one of three question fragments on a long press, with the kind code
 * chosen at construction deciding which one. Kind 0 casts the stored fragment to
 * Question33Fragment, kind 1 to Question56Fragment, and any other value to
 * SumGridQuestionFragment, so the fragment passed in must match its kind or the cast fails.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ClearAnswerLongClickListener implements View.OnLongClickListener {

    public final int kind;
    public final Fragment fragment;

    public ClearAnswerLongClickListener(int kind, Fragment f) {
        this.kind = kind;
        fragment = f;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Starts false so a long press on an empty field is reported as unhandled; it becomes true
        // only when there was text to clear.
        boolean result = false;
        switch (kind) {
            case 0:
                Question33Fragment q33 = (Question33Fragment) fragment;
                if (q33.answerEditText.getText().length() > 0) {
                    q33.answerEditText.setText("");
                    result = true;
                }
                return result;
            case 1:
                Question56Fragment q56 = (Question56Fragment) fragment;
                if (q56.answerInput.getText().length() > 0) {
                    q56.answerInput.setText("");
                    result = true;
                }
                return result;
            default:
                SumGridQuestionFragment qf = (SumGridQuestionFragment) fragment;
                if (qf.answerEditText.getText().length() > 0) {
                    qf.answerEditText.setText("");
                    result = true;
                }
                return result;
        }
    }
}
