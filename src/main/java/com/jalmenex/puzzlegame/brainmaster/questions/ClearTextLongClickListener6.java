/*
 * Empties the answer field of one of three question fragments on a long press, with mode choosing
 * the fragment. It consumes the press only when there was text to clear.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

public class ClearTextLongClickListener6 implements View.OnLongClickListener{

    public final Fragment fragment;
    /**
     * Must match the fragment's class: 0 for Question39Fragment, 1 for Question61Fragment, any
     * other value for Question85Fragment. A mismatch makes the cast in onLongClick throw
     * ClassCastException.
     */
    public final int mode;

    public ClearTextLongClickListener6(int mode, Fragment fragment){
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (mode){

            case 0: {
                Question39Fragment question39Fragment = (Question39Fragment) fragment;

                if (question39Fragment.answerEditText.getText().length() > 0) {

                    question39Fragment.answerEditText.setText("");

                    return true;
                }
                break;
            }

            case 1: {
                Question61Fragment question61Fragment = (Question61Fragment) fragment;

                if (question61Fragment.answerEdit.getText().length() > 0) {

                    question61Fragment.answerEdit.setText("");

                    return true;
                }
                break;
            }

            default: {

                Question85Fragment question85Fragment = (Question85Fragment) fragment;

                if (question85Fragment.answerInput.getText().length() > 0) {

                    question85Fragment.answerInput.setText("");

                    return true;
                }
                break;
            }
        }

        // Reached when the chosen field was already empty, so the long press is left unconsumed
        // for other handling.
        return false;
    }
}
