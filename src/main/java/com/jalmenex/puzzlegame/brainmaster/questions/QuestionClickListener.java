/*
 * Dispatches keypad clicks to question fragments: the case value picks both the fragment class to
 * cast to and the action, either appending a fixed digit through that fragment's appendDigit or
 * removing the last character of its answer field. Cases 0, 14 and 25 are backspaces for
 * Question58Fragment, Question56Fragment and Question62Fragment, and every other case appends.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Handles keypad clicks of the question fragments: enters a digit into the
 * answer, or deletes its last character.
 */
public final class QuestionClickListener implements View.OnClickListener {
    /**
     * digit selects a case, not the digit entered. For example, 2 appends 3 and 12 appends 0.
     * fragment must be the class its case casts to, otherwise ClassCastException.
     */
    public final int digit;
    public final Fragment fragment;

    public QuestionClickListener(int digit, Fragment fragment) {
        this.digit = digit;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (digit) {
            case 0 -> {
                Question58Fragment question = (Question58Fragment) fragment;
                // Reads the current length so the last character can be removed with delete(length
                // - 1, length); for "123", length 3 deletes index 2 to 3, leaving "12".
                int length = question.answerEditText.getText().length();
                // With an empty field, length - 1 would be -1, an invalid range for delete, so
                // nothing is done.
                if (length > 0) {
                    question.answerEditText.getText().delete(length - 1, length);
                }
            }
            // Each append case passes a fixed digit that differs from the case value, e.g. 24
            // appends 1 and 29 appends 5; several cases share a digit for different fragments,
            // such as 4 and 27, which both append 3.
            case 24 -> ((Question60Fragment)fragment).appendDigit(1);
            case 26 -> ((Question67Fragment)fragment).appendDigit(2);
            case 27 -> ((Question69Fragment)fragment).appendDigit(3);
            case 4 -> ((Question70Fragment)fragment).appendDigit(3);
            case 29 -> ((Question72Fragment)fragment).appendDigit(5);
            case 6 -> ((Question38Fragment)fragment).appendDigit(4);
            case 15 -> ((Question43Fragment)fragment).appendDigit(2);
            case 16 -> ((AnswerInputScreenD)fragment).appendDigit(3);
            case 17 -> ((Question47Fragment)fragment).appendDigit(4);
            case 18 -> ((Question49Fragment)fragment).appendDigit(5);
            case 11 -> ((Question50Fragment)fragment).appendDigit(9);
            case 20 -> ((Question52Fragment)fragment).appendDigit(7);
            case 13 -> ((Question54Fragment)fragment).appendDigit(1);
            case 14 -> {
                Question56Fragment question = (Question56Fragment) fragment;
                // Same backspace logic as case 0, but on Question56Fragment's answerInput field.
                int length = question.answerInput.getText().length();
                if (length > 0) {
                    question.answerInput.getText().delete(length - 1, length);
                }
            }
            case 28 -> ((Question64Fragment)fragment).appendDigit(2);

            case 22 -> ((Question33Fragment)fragment).appendDigit(3);
            case 12 -> ((Question35Fragment)fragment).appendDigit(0);
            case 23 -> ((Question39Fragment)fragment).appendDigit(5);
            case 19 -> ((Question2Fragment)fragment).appendDigit(6);
            case 5 -> ((SeriesQuestionFragment)fragment).appendDigit(3);
            case 21 -> ((Question23Fragment)fragment).appendDigit(8);
            case 7 -> ((Question26Fragment)fragment).appendDigit(5);
            case 8 -> ((Question28Fragment)fragment).appendDigit(6);
            case 9 -> ((Question3Fragment)fragment).appendDigit(1);
            case 10 -> ((Question31Fragment)fragment).appendDigit(8);
            // This is the same backspace as case 0, for Question62Fragment.
            case 25 -> {
                Question62Fragment question = (Question62Fragment) fragment;
                int length = question.answerEditText.getText().length();
                if (length > 0) {
                    question.answerEditText.getText().delete(length - 1, length);
                }
            }

            // Cases 1 to 3 append 2, 3 and 4 in turn; case 3 and the default both target
            // AnswerInputScreenA, appending 4 and 5 respectively.
            case 1 -> ((Question13Fragment)fragment).appendDigit(2);
            case 2 -> ((Question15Fragment)fragment).appendDigit(3);
            case 3 -> ((AnswerInputScreenA)fragment).appendDigit(4);
            // Every value above 29, and any negative one, lands here, so fragment must then be a
            // AnswerInputScreenA.
            default -> ((AnswerInputScreenA)fragment).appendDigit(5);
        }
    }
}
