/*
 * Turns a keypad tap into an edit of one question fragment's answer field, with the constructor's
 * id choosing both the fragment class and the action. Most ids cast the fragment and call its
 * appendDigit with a fixed digit, while ids 13 and 24 remove the last character of that fragment's
 * answerEditText. Each case casts without checking, so an id paired with the wrong fragment class
 * throws ClassCastException on the first tap.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class QuestionKeypadClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch on every click; it is final, so one listener always performs the
     * same action.
     */
    public final int id;
    /**
     * Must be an instance of the class that the id's case casts to. A null fragment passes the
     * cast but fails at the appendDigit call or the field access.
     */
    public final Fragment fragment;

    /**
     * Nothing is checked here; a wrong id or fragment shows up only when the view is clicked.
     */
    public QuestionKeypadClickListener(int id, Fragment fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Digits do not follow id order: ids 0 to 12 enter 2, 3, 4, 5, 6, 5, 5, 6, 7, 8, 9, 0, 1;
        // ids 14 to 23 enter 2 to 9, then 0 and 1; ids 25 to 28 enter 2 to 5; every other id
        // enters 6.
        switch (id) {
            case 0:
                SequenceQuestionFragment gq0 = (SequenceQuestionFragment) fragment;
                int defaultValue = SequenceQuestionFragment.DEFAULT_VALUE;
                // For example, with 1 already in SequenceQuestionFragment's field, a tap here
                // makes it 12.
                gq0.appendDigit(2);
                break;
            case 1:
                QuestionFragmentE gq1 = (QuestionFragmentE) fragment;
                int noValue = QuestionFragmentE.NO_VALUE;
                gq1.appendDigit(3);
                break;
            case 2:
                // A listener built with id 2 only works on a Question13Fragment; any other
                // fragment fails this cast.
                Question13Fragment gq2 = (Question13Fragment) fragment;
                int defaultFlag = Question13Fragment.DEFAULT_FLAG;
                gq2.appendDigit(4);
                break;
            case 3:
                Question15Fragment gq3 = (Question15Fragment) fragment;
                int defaultFlagAlt = 0;
                gq3.appendDigit(5);
                break;
            case 4:
                AnswerInputScreenA gq4 = (AnswerInputScreenA) fragment;
                int defaultOneB = AnswerInputScreenA.DEFAULT_KEY;
                gq4.appendDigit(6);
                break;
            case 5:
                Question2Fragment gq5 = (Question2Fragment) fragment;
                int defaultValueB = Question2Fragment.defaultValue;
                gq5.appendDigit(5);
                break;
            case 6:
                // Ids 5 and 6 both enter 5, each for a different fragment class.
                SeriesQuestionFragment qfe = (SeriesQuestionFragment) fragment;
                int noValueAlt = SeriesQuestionFragment.NO_VALUE;
                qfe.appendDigit(5);
                break;
            case 7:
                Question23Fragment gq6 = (Question23Fragment) fragment;
                int NONE = Question23Fragment.NONE;
                gq6.appendDigit(6);
                break;
            case 8:
                Question26Fragment gq7 = (Question26Fragment) fragment;
                int DEFAULT_ZERO = Question26Fragment.DEFAULT_ZERO;
                gq7.appendDigit(7);
                break;
            case 9:
                Question28Fragment gq8 = (Question28Fragment) fragment;
                int default7 = Question28Fragment.DEFAULT_FLAG;
                gq8.appendDigit(8);
                break;
            case 10:
                Question3Fragment gq9 = (Question3Fragment) fragment;
                int unsetValue = Question3Fragment.UNSET_VALUE;
                gq9.appendDigit(9);
                break;
            case 11:
                Question31Fragment gq10 = (Question31Fragment) fragment;
                int defaultPval = Question31Fragment.DEFAULT_INDEX;
                gq10.appendDigit(0);
                break;
            case 12:
                Question34Fragment gq11 = (Question34Fragment) fragment;
                int unsetValueD = Question34Fragment.UNSET_VALUE;
                gq11.appendDigit(1);
                break;
            case 13:
                //remove the last entered character
                Question36Fragment gq12 = (Question36Fragment) fragment;
                // Acts as a backspace: 48 has length 2, so delete(1, 2) leaves 4. An empty field
                // is left alone, since the range would start at -1.
                int answerLength = gq12.answerEditText.getText().length();
                if(answerLength > 0) {
                    gq12.answerEditText.getText().delete(answerLength - 1, answerLength);
                }
                break;
            case 14:
                MultiplicationQuestionFragment gq13 = (MultiplicationQuestionFragment) fragment;
                int default8 = MultiplicationQuestionFragment.INITIAL_VALUE;
                gq13.appendDigit(2);
                break;
            case 15:
                Question41Fragment gq14 = (Question41Fragment) fragment;
                int defaultValueC = Question41Fragment.DEFAULT_COUNT;
                gq14.appendDigit(3);
                break;
            case 16:
                Question43Fragment gq15 = (Question43Fragment) fragment;
                int defaultZero = Question43Fragment.ZERO;
                gq15.appendDigit(4);
                break;
            case 17:
                AnswerInputScreenD gq16 = (AnswerInputScreenD) fragment;
                int defaultValueG = 0;
                gq16.appendDigit(5);
                break;
            case 18:
                Question47Fragment gq17 = (Question47Fragment) fragment;
                int noValueB = Question47Fragment.NO_VALUE;
                gq17.appendDigit(6);
                break;
            case 19:
                Question49Fragment gq18 = (Question49Fragment) fragment;
                int default9 = Question49Fragment.DEFAULT;
                gq18.appendDigit(7);
                break;
            case 20:
                Question50Fragment gq19 = (Question50Fragment) fragment;
                int defaultFlagB = Question50Fragment.DEFAULT_VALUE;
                gq19.appendDigit(8);
                break;
            case 21:
                Question52Fragment gq20 = (Question52Fragment) fragment;
                int defaultFlagC = Question52Fragment.DEFAULT_FLAG;
                gq20.appendDigit(9);
                break;
            case 22:
                Question54Fragment gq21 = (Question54Fragment) fragment;
                int defaultValueF = Question54Fragment.DEFAULT_FLAG;
                gq21.appendDigit(0);
                break;
            case 23:
                SolutionQuestionFragment gq22 = (SolutionQuestionFragment) fragment;
                int defaultCount = SolutionQuestionFragment.INITIAL_COUNT;
                gq22.appendDigit(1);
                break;
            case 24:
                //remove the last entered character
                Question59Fragment gq23 = (Question59Fragment) fragment;
                // Same backspace as id 13, applied to Question59Fragment's field.
                int answerLengthAlt = gq23.answerEditText.getText().length();
                if(answerLengthAlt > 0) {
                    gq23.answerEditText.getText().delete(answerLengthAlt - 1, answerLengthAlt);
                }
                break;
            case 25:
                Question62Fragment gq24 = (Question62Fragment) fragment;
                int defaultValueD = Question62Fragment.DEFAULT_VALUE;
                gq24.appendDigit(2);
                break;
            case 26:
                Question64Fragment gq25 = (Question64Fragment) fragment;
                int none = Question64Fragment.NONE;
                gq25.appendDigit(3);
                break;
            case 27:
                Question67Fragment gq26 = (Question67Fragment) fragment;
                int index0 = Question67Fragment.DEFAULT_INDEX;
                gq26.appendDigit(4);
                break;
            case 28:
                Question69Fragment gq27 = (Question69Fragment) fragment;
                int defaultValueE = Question69Fragment.ZERO_VALUE;
                gq27.appendDigit(5);
                break;
            // Any id outside 0 to 28, negative ones included, lands here and casts fragment to
            // Question70Fragment.
            default:
                // Whatever the id, a fragment here must be a Question70Fragment; it receives a 6.
                Question70Fragment gq28 = (Question70Fragment) fragment;
                int zeroConstant = 0;
                gq28.appendDigit(6);
                break;
        }
    }
}
