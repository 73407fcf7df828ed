/*
 * Clears an answer field on long click for one of three fragment types, picked by kind: 0 casts to
 * Question31Fragment, 1 to Question54Fragment, and any other value to NumberPadQuestionFragment.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ClearAnswerLongClickListener3 implements View.OnLongClickListener {
    /**
     * Must match the runtime type of fragment, because each case casts it; a mismatch throws
     * ClassCastException on the first long click.
     */
    public final int kind;
    public final Fragment fragment;

    public ClearAnswerLongClickListener3(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(final View view) {
        switch (this.kind) {
            case 0: {
                final var frag = (Question31Fragment) this.fragment;
                // Clear the text if it has more than 0 characters and return true, consuming the long click.
                if (frag.answerInput.getText().length() > 0) {
                    frag.answerInput.setText("");
                    return true;
                }
                break;
            }
            case 1: {
                final var frag = (Question54Fragment) this.fragment;
                if (frag.answerEditText.getText().length() > 0) {
                    frag.answerEditText.setText("");
                    return true;
                }
                break;
            }
            default: {
                final var frag = (NumberPadQuestionFragment) this.fragment;
                if (frag.answerEditText.getText().length() > 0) {
                    frag.answerEditText.setText("");
                    return true;
                }
                break;
            }
        }
        // Reached when the chosen field is already empty, so the long click is left unconsumed for
        // other handling.
        return false;
    }
}
