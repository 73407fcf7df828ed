/*
 * Clears the answer field of one of four question fragment types on a long press. The mode number
 * given at construction picks which fragment type the stored fragment is cast to.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ClearTextLongClickListener2 implements View.OnLongClickListener {
    public final int mode;

    public ClearTextLongClickListener2(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final Fragment fragment;

    @Override
    public final boolean onLongClick(View v) {
        boolean textExists = false;
        // Mode 0 casts to SequenceQuestionFragment, 1 to MultiplicationQuestionFragment and 2 to
        // Question62Fragment. The fragment passed in must match its mode, or the cast throws
        // ClassCastException.
        switch (mode) {
            case 0:
                if (((SequenceQuestionFragment) fragment).answerInput.getText().length() > 0) {
                    ((SequenceQuestionFragment) fragment).answerInput.setText("");
                    textExists = true;
                }
                break;
            case 1:
                if (((MultiplicationQuestionFragment) fragment).answerEditText.getText().length() > 0) {
                    ((MultiplicationQuestionFragment) fragment).answerEditText.setText("");
                    textExists = true;
                }
                break;
            case 2:
                if (((Question62Fragment) fragment).answerEditText.getText().length() > 0) {
                    ((Question62Fragment) fragment).answerEditText.setText("");
                    textExists = true;
                }
                break;
            // Every other mode, negative or above 2, treats the fragment as a
            // NumberPuzzleFragment.
            default:
                if (((NumberPuzzleFragment) fragment).answerEditText.getText().length() > 0) {
                    ((NumberPuzzleFragment) fragment).answerEditText.setText("");
                    textExists = true;
                }
                break;
        }
        // Returns true only when text was actually removed. A long press on an empty field is
        // therefore reported as not handled.
        return textExists;
    }
}
