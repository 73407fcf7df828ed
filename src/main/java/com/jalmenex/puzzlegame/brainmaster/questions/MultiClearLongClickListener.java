/*
 * Long-press handler shared by six question screens that empties the answer field of the screen
 * chosen by mode. The constructor stores both values, and onLongClick casts the fragment to the
 * type that mode selects, so the two must match. Mode 0 is Question15Fragment, 1 is
 * Question2Fragment, 2 is SeriesQuestionFragment, 3 is AnswerInputScreenD, 4 is
 * Question69Fragment, and any other value is Question91Fragment.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class MultiClearLongClickListener implements View.OnLongClickListener {

    public final Fragment fragment;
    public final int mode;

    public MultiClearLongClickListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        // Stays false when the field is already empty, so the long press is reported as unhandled;
        // true is returned only after text was removed.
        boolean clearedText = false;
        // A mode that does not match the fragment's class makes the cast throw ClassCastException;
        // negative or large modes fall into default, e.g. mode 7 clears a Question91Fragment.
        switch (mode) {
            case 0:
                Question15Fragment f7 = (Question15Fragment) fragment;
                //check if user has entered any text
                if (f7.answerField.getText().length() > 0) {
                    f7.answerField.setText("");
                    clearedText = true;
                }
                break;
            case 1:
                Question2Fragment f6 = (Question2Fragment) fragment;
                //check if user has entered any text
                if (f6.answerEditText.getText().length() > 0) {
                    f6.answerEditText.setText("");
                    clearedText = true;
                }
                break;
            case 2:
                SeriesQuestionFragment f5 = (SeriesQuestionFragment) fragment;
                //check if user has entered any text
                if (f5.answerEditText.getText().length() > 0) {
                    f5.answerEditText.setText("");
                    clearedText = true;
                }
                break;
            case 3:
                AnswerInputScreenD f4 = (AnswerInputScreenD) fragment;
                //check if user has entered any text
                if (f4.answerEditText.getText().length() > 0) {
                    f4.answerEditText.setText("");
                    clearedText = true;
                }
                break;
            case 4:
                Question69Fragment f2 = (Question69Fragment) fragment;
                //check if user has entered any text
                if (f2.answerEditText.getText().length() > 0) {
                    f2.answerEditText.setText("");
                    clearedText = true;
                }
                break;
            default:
                Question91Fragment f3 = (Question91Fragment) fragment;
                //check if user has entered any text
                if (f3.answerEditText.getText().length() > 0) {
                    f3.answerEditText.setText("");
                    clearedText = true;
                }
                break;
        }
        return clearedText;
    }
}
