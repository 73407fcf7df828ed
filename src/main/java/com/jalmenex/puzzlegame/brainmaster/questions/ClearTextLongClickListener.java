/*
 * Clears the answer field of one of four question fragments on a long click, with type choosing
 * which fragment class fragment is cast to.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Handles long clicks: Clears the answerEditText.
 */
public final class ClearTextLongClickListener implements View.OnLongClickListener {
    /**
     * 0 selects TriangleQuestionFragment, 1 Question62Fragment, 2 Question66Fragment and any other
     * value SequenceQuestionFragment; fragment must match, or the cast throws ClassCastException.
     */
    public final int type;
    public final Fragment fragment;

    public ClearTextLongClickListener(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Returns true, consuming the long click, only when there was text to clear; an empty field
     * returns false, so the event is left for other handling.
     */
    @Override
    public final boolean onLongClick(View view) {
        // Executed on long-click to clear the input text field.
        return switch (type) {
            case 0 -> {
                if (((TriangleQuestionFragment)fragment).answerField.getText().length() > 0) {
                    ((TriangleQuestionFragment)fragment).answerField.setText("");
                    yield true;
                }
                yield false;
            }
            case 1 -> {
                if (((Question62Fragment) fragment).answerEditText.getText().length() > 0) {
                    ((Question62Fragment) fragment).answerEditText.setText("");
                    yield true;
                }
                yield false;
            }
            case 2 -> {
                if (((Question66Fragment) fragment).answerEditText.getText().length() > 0) {
                    ((Question66Fragment) fragment).answerEditText.setText(""); // Clear the <EditText>
                    yield true;
                }
                yield false;
            }
            // Reached for every type other than 0, 1 or 2, including negative values.
            default -> {
                if (((SequenceQuestionFragment) fragment).answerInput.getText().length() > 0) {
                    ((SequenceQuestionFragment) fragment).answerInput.setText(""); // Clear the <EditText>
                    yield true;
                }
                yield false;
            }
        };
    }
}
