/*
 * Click handler for number-pad buttons, where an integer kind fixed at construction selects both
 * the fragment class to cast target to and the action. Most kinds call appendDigit with one fixed
 * digit, so each instance serves a single button. Kinds 3, 5, 16 and 27 instead act as backspace
 * on the fragment's answer field. target has to be the class matching kind, otherwise the cast
 * throws ClassCastException.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

// A parameterized class for different click operations across fragments
public final class QuestionClickListener2 implements View.OnClickListener {

    public final int kind;
    public final Fragment target; // reference to the specific fragment instance

    public QuestionClickListener2(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 28 are handled explicitly. Every other value, including 29 and negatives,
        // lands in default and treats target as Question75Fragment.
        switch (kind) {
            case 0: {
                SequenceQuestionFragment fragment = (SequenceQuestionFragment) target;
                // The digit comes from the kind, not from the clicked view: kind 0 always appends
                // 9, whichever button it is attached to.
                fragment.appendDigit(9);
                break;
            }
            case 1: {
                QuestionFragmentE fragment = (QuestionFragmentE) target;
                fragment.appendDigit(0);
                break;
            }
            case 2: {
                Question14Fragment fragment = (Question14Fragment) target;
                fragment.appendDigit(1);
                break;
            }
            case 3: {
                Question16Fragment fragment = (Question16Fragment) target;
                // Backspace: the range len - 1 to len is exactly the last character. For example,
                // "215" has len 3, so delete(2, 3) leaves "21".
                int len = fragment.answerInput.getText().length();
                // On an empty field the guard skips the call, since delete(-1, 0) would be out of
                // range, and the click does nothing.
                if (len > 0) {
                    fragment.answerInput.getText().delete(len - 1, len); // delete last char
                }
                break;
            }
            case 4: {
                Question20Fragment fragment = (Question20Fragment) target;
                // Kinds 2 and 4 both append 1, on different fragments.
                fragment.appendDigit(1);
                break;
            }
            case 5: {
                Question22Fragment fragment = (Question22Fragment) target;
                // Same backspace as kind 3, but this fragment keeps its input in answerEditText
                // rather than answerInput.
                int len = fragment.answerEditText.getText().length();
                if (len > 0) {
                    fragment.answerEditText.getText().delete(len - 1, len); // delete last char
                }
                break;
            }
            case 6: {
                Question27Fragment fragment = (Question27Fragment) target;
                fragment.appendDigit(2);
                break;
            }
            case 7: {
                OppositeSumFragment fragment = (OppositeSumFragment) target;
                fragment.appendDigit(3);
                break;
            }
            case 8: {
                Question30Fragment fragment = (Question30Fragment) target;
                fragment.appendDigit(4);
                break;
            }
            case 9: {
                QuestionFragment fragment = (QuestionFragment) target;
                fragment.appendDigit(5);
                break;
            }
            case 10: {
                Question34Fragment fragment = (Question34Fragment) target;
                fragment.appendDigit(6);
                break;
            }
            case 11: {
                Question36Fragment fragment = (Question36Fragment) target;
                fragment.appendDigit(7);
                break;
            }
            case 12: {
                Question38Fragment fragment = (Question38Fragment) target;
                fragment.appendDigit(8);
                break;
            }
            // Digit 9 here, as at kind 0 and kind 24. Digits repeat across kinds, so a digit alone
            // does not identify a fragment.
            case 13: {
                MultiplicationQuestionFragment fragment = (MultiplicationQuestionFragment) target;
                fragment.appendDigit(9);
                break;
            }
            case 14: {
                Question41Fragment fragment = (Question41Fragment) target;
                fragment.appendDigit(0);
                break;
            }
            case 15: {
                Question44Fragment fragment = (Question44Fragment) target;
                fragment.appendDigit(1);
                break;
            }
            case 16: {
                Question46Fragment fragment = (Question46Fragment) target;
                // Question46Fragment's backspace, the same last-character delete on
                // answerEditText.
                int len = fragment.answerEditText.getText().length();
                if (len > 0) {
                    fragment.answerEditText.getText().delete(len - 1, len); // delete last char
                }
                break;
            }
            case 17: {
                Question5Fragment fragment = (Question5Fragment) target;
                fragment.appendDigit(2);
                break;
            }
            case 18: {
                Question51Fragment fragment = (Question51Fragment) target;
                fragment.appendDigit(3);
                break;
            }
            case 19: {
                Question53Fragment fragment = (Question53Fragment) target;
                fragment.appendDigit(4);
                break;
            }
            case 20: {
                Question55Fragment fragment = (Question55Fragment) target;
                fragment.appendDigit(5);
                break;
            }
            case 21: {
                SolutionQuestionFragment fragment = (SolutionQuestionFragment) target;
                fragment.appendDigit(6);
                break;
            }
            case 22: {
                Question59Fragment fragment = (Question59Fragment) target;
                fragment.appendDigit(7);
                break;
            }
            case 23: {
                Question60Fragment fragment = (Question60Fragment) target;
                fragment.appendDigit(8);
                break;
            }
            case 24: {
                Question62Fragment fragment = (Question62Fragment) target;
                fragment.appendDigit(9);
                break;
            }
            case 25: {
                Question64Fragment fragment = (Question64Fragment) target;
                fragment.appendDigit(0);
                break;
            }
            case 26: {
                Question68Fragment fragment = (Question68Fragment) target;
                fragment.appendDigit(1);
                break;
            }
            case 27: {
                QuestionSevenFragment fragment = (QuestionSevenFragment) target;
                // Last backspace kind. Question22Fragment, Question46Fragment and
                // QuestionSevenFragment use answerEditText, while Question16Fragment uses
                // answerInput.
                int len = fragment.answerEditText.getText().length();
                if (len > 0) {
                    fragment.answerEditText.getText().delete(len - 1, len); // delete last char
                }
                break;
            }
            case 28: {
                Question73Fragment fragment = (Question73Fragment) target;
                fragment.appendDigit(2);
                break;
            }
            // Reached by kind 29 and by any out-of-range value. For example, kind 40 still casts
            // target to Question75Fragment and appends 3.
            default: {
                Question75Fragment fragment = (Question75Fragment) target;
                fragment.appendDigit(3);
                break;
            }
        }
    }
}
