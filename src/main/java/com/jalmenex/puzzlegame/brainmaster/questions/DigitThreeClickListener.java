/*
 * One keypad click handler shared by many question fragments. The constructor stores a selector
 * number and a fragment, and onClick switches on that number to cast the fragment to one specific
 * type and act on it. Most branches append a fixed digit through that type's appendDigit, while
 * branches 12 and 23 delete the last character of answerInput instead. The selector must match the
 * fragment's real class, because the cast happens only on click and throws ClassCastException
 * there. Any number outside 0 to 28 falls to the default branch, which expects Question70Fragment.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class DigitThreeClickListener implements View.OnClickListener {
    /**
     * Fixed by the caller at wiring time and decides both the expected fragment type and the
     * action. AnswerInputScreenA passes 4 for its seven key, so a tap appends 7.
     */
    public final int kind;
    /**
     * Typed as Fragment so one class serves every screen, and each case narrows it with its own
     * cast.
     */
    public final Fragment fragment;

    public DigitThreeClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The digit does not follow the case number: case 0 appends 3, case 10 appends 0 and case
        // 11 appends 1, so read each branch rather than inferring from the index.
        switch (this.kind) {
            case 0: {
                SequenceQuestionFragment question = (SequenceQuestionFragment) this.fragment;
                int unused = SequenceQuestionFragment.DEFAULT_VALUE;
                question.appendDigit(3);
                break;
            }
            case 1: {
                QuestionFragmentE question = (QuestionFragmentE) this.fragment;
                int unused = QuestionFragmentE.NO_VALUE;
                question.appendDigit(4);
                break;
            }
            case 2: {
                Question13Fragment question = (Question13Fragment) this.fragment;
                int unused = Question13Fragment.DEFAULT_FLAG;
                question.appendDigit(5);
                break;
            }
            case 3: {
                Question15Fragment question = (Question15Fragment) this.fragment;
                int unused = 0;
                question.appendDigit(6);
                break;
            }
            case 4: {
                // AnswerInputScreenA wires its seven key with selector 4, which lands here.
                AnswerInputScreenA question = (AnswerInputScreenA) this.fragment;
                int unused = AnswerInputScreenA.DEFAULT_KEY;
                question.appendDigit(7);
                break;
            }
            case 5: {
                Question2Fragment question = (Question2Fragment) this.fragment;
                int unused = Question2Fragment.defaultValue;
                question.appendDigit(6);
                break;
            }
            case 6: {
                SeriesQuestionFragment question = (SeriesQuestionFragment) this.fragment;
                int unused = SeriesQuestionFragment.NO_VALUE;
                question.appendDigit(6);
                break;
            }
            case 7: {
                Question23Fragment question = (Question23Fragment) this.fragment;
                int unused = Question23Fragment.NONE;
                question.appendDigit(7);
                break;
            }
            case 8: {
                Question26Fragment question = (Question26Fragment) this.fragment;
                int unused = Question26Fragment.DEFAULT_ZERO;
                question.appendDigit(8);
                break;
            }
            case 9: {
                Question28Fragment question = (Question28Fragment) this.fragment;
                int unused = Question28Fragment.DEFAULT_FLAG;
                question.appendDigit(9);
                break;
            }
            // Case 10 is the only selector that appends 0 to a Question3Fragment.
            case 10: {
                Question3Fragment question = (Question3Fragment) this.fragment;
                int unused = Question3Fragment.UNSET_VALUE;
                question.appendDigit(0);
                break;
            }
            case 11: {
                QuestionFragment question = (QuestionFragment) this.fragment;
                int unused = 0;
                question.appendDigit(1);
                break;
            }
            case 12: {
                Question34Fragment question = (Question34Fragment) this.fragment;
                // Acts as backspace. The length check keeps an empty field from throwing, since
                // delete(-1, 0) is out of range; "125" becomes "12".
                int length = question.answerInput.getText().length();
                if (length > 0) {
                    question.answerInput.getText().delete(length - 1, length);
                }
                break;
            }
            case 13: {
                Question38Fragment question = (Question38Fragment) this.fragment;
                int unused = Question38Fragment.NONE;
                question.appendDigit(2);
                break;
            }
            case 14: {
                MultiplicationQuestionFragment question = (MultiplicationQuestionFragment) this.fragment;
                int unused = MultiplicationQuestionFragment.INITIAL_VALUE;
                question.appendDigit(3);
                break;
            }
            case 15: {
                Question41Fragment question = (Question41Fragment) this.fragment;
                int unused = Question41Fragment.DEFAULT_COUNT;
                question.appendDigit(4);
                break;
            }
            case 16: {
                Question43Fragment question = (Question43Fragment) this.fragment;
                int unused = Question43Fragment.ZERO;
                question.appendDigit(5);
                break;
            }
            case 17: {
                // Case 17 casts to AnswerInputScreenD, a different class from the
                // AnswerInputScreenA handled by case 4.
                AnswerInputScreenD question = (AnswerInputScreenD) this.fragment;
                int unused = 0;
                question.appendDigit(6);
                break;
            }
            case 18: {
                Question47Fragment question = (Question47Fragment) this.fragment;
                int unused = Question47Fragment.NO_VALUE;
                question.appendDigit(7);
                break;
            }
            case 19: {
                Question49Fragment question = (Question49Fragment) this.fragment;
                int unused = Question49Fragment.DEFAULT;
                question.appendDigit(8);
                break;
            }
            case 20: {
                Question50Fragment question = (Question50Fragment) this.fragment;
                int unused = Question50Fragment.DEFAULT_VALUE;
                question.appendDigit(9);
                break;
            }
            case 21: {
                Question52Fragment question = (Question52Fragment) this.fragment;
                int unused = Question52Fragment.DEFAULT_FLAG;
                question.appendDigit(0);
                break;
            }
            case 22: {
                Question55Fragment question = (Question55Fragment) this.fragment;
                int unused = Question55Fragment.ZERO;
                question.appendDigit(1);
                break;
            }
            case 23: {
                SolutionQuestionFragment question = (SolutionQuestionFragment) this.fragment;
                // Same backspace as case 12, applied to SolutionQuestionFragment's answerInput.
                int length = question.answerInput.getText().length();
                if (length > 0) {
                    question.answerInput.getText().delete(length - 1, length);
                }
                break;
            }
            case 24: {
                Question60Fragment question = (Question60Fragment) this.fragment;
                int unused = Question60Fragment.DEFAULT;
                question.appendDigit(2);
                break;
            }
            case 25: {
                Question62Fragment question = (Question62Fragment) this.fragment;
                int unused = Question62Fragment.DEFAULT_VALUE;
                question.appendDigit(3);
                break;
            }
            case 26: {
                Question64Fragment question = (Question64Fragment) this.fragment;
                int unused = Question64Fragment.NONE;
                question.appendDigit(4);
                break;
            }
            case 27: {
                Question67Fragment question = (Question67Fragment) this.fragment;
                int unused = Question67Fragment.DEFAULT_INDEX;
                question.appendDigit(5);
                break;
            }
            case 28: {
                Question69Fragment question = (Question69Fragment) this.fragment;
                int unused = Question69Fragment.ZERO_VALUE;
                question.appendDigit(6);
                break;
            }
            // Reached by 29 and above and by any negative selector, each of which is treated as
            // Question70Fragment.
            default: {
                Question70Fragment question = (Question70Fragment) this.fragment;
                int unused = 0;
                question.appendDigit(7);
                break;
            }
        }
    }
}
