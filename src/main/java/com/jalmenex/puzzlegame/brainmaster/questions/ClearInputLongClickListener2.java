/*
 * Clears a question fragment's answer field on a long press, choosing the fragment type and field
 * from mode.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Shared long-click handler: mode 0 casts the fragment to Question34Fragment, 1 to
 * SolutionQuestionFragment, and any other value to Question80Fragment, so the mode passed in must
 * match the fragment's real type or the cast throws.
 */
public final class ClearInputLongClickListener2 implements View.OnLongClickListener {

    public final Fragment fragment;
    public final int mode;

    public ClearInputLongClickListener2(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public final boolean onLongClick(View v) {
        boolean cleared;
        int currentMode = this.mode;
        if (currentMode != 0) {
            if (currentMode != 1) {
                Question80Fragment question80Fragment = (Question80Fragment) this.fragment;
                // Clearing happens only when there is text, and only then does it return true. On
                // an empty field it returns false, so the view treats the long press as unhandled.
                if (question80Fragment.answerEditText.getText().length() > 0) {
                    question80Fragment.answerEditText.setText("");
                    cleared = true;
                } else {
                    cleared = false;
                }
            } else {
                SolutionQuestionFragment solutionQuestionFragment = (SolutionQuestionFragment) this.fragment;
                if (solutionQuestionFragment.answerInput.getText().length() > 0) {
                    solutionQuestionFragment.answerInput.setText("");
                    cleared = true;
                } else {
                    cleared = false;
                }
            }
        } else {
            Question34Fragment question34Fragment = (Question34Fragment) this.fragment;
            if (question34Fragment.answerInput.getText().length() > 0) {
                question34Fragment.answerInput.setText("");
                cleared = true;
            } else {
                cleared = false;
            }
        }
        return cleared;
    }
}
