/*
 * One click handler shared by the number pads of many question screens. The int fixed at
 * construction selects both the fragment class that the stored target is cast to and what a tap
 * does: either pass one fixed digit to that fragment's appendDigit, or drop the last character of
 * its answer field. Because the choice is fixed per instance, each pad key needs its own listener
 * whose kind matches both its fragment and its digit.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

// Shared number pad handler; kind selects the fragment and the digit or delete action
public final class NumPadClickListener implements View.OnClickListener {
    public NumPadClickListener(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Read on every click and never changed; it names the fragment class and fixes the digit or
     * delete action together.
     */
    public final int kind;
    /**
     * Held as a plain Fragment; its concrete class is only checked by the cast inside onClick.
     */
    public final Fragment target;

    @Override
    public void onClick(View v) {
        // Kinds 0 to 28 each have a case and any other value goes to default; a target of the
        // wrong class for its kind throws ClassCastException on the first tap.
        switch (kind) {
            // Kind 0 appends 0 and kind 1 appends 1; kind 3 appends 2; kinds 5 through 12 append 2
            // through 9; 13 and 14 append 0 and 1; 16 through 23 append 2 through 9; 24 and 25
            // append 0 and 1; 27, 28 and default append 2, 3 and 4. Kinds 2, 4, 15 and 26 delete
            // instead.
            case 0:
                // Every case casts first, so a mismatched target fails before any text changes.
                SequenceQuestionFragment fragment = (SequenceQuestionFragment) target;
                int value = SequenceQuestionFragment.DEFAULT_VALUE;
                fragment.appendDigit(0);
                break;
            case 1:
                TriangleQuestionFragment fragment1 = (TriangleQuestionFragment) target;
                value = TriangleQuestionFragment.DEFAULT_INDEX;
                fragment1.appendDigit(1);
                break;
            case 2:
                Question14Fragment fragment2 = (Question14Fragment) target;
                // Backspace: with n as the current length, delete(n - 1, n) removes only the last
                // character, e.g. "452" becomes "45"; the n > 0 check skips an empty field, where
                // the range would start at -1.
                int num = fragment2.answerEditText.getText().length();
                if (num > 0){
                    // Deleting on the field's own Editable changes the shown text directly,
                    // without setting a new string.
                    fragment2.answerEditText.getText().delete(num - 1, num);
                }
                break;
            case 3:
                Question18Fragment fragment3 = (Question18Fragment) target;
                value = Question18Fragment.ZERO_FLAG;
                fragment3.appendDigit(2);
                break;
            case 4:
                // Kinds 4, 15 and 26 repeat the kind 2 backspace step on their own fragment's
                // answerEditText.
                Question20Fragment fragment4 = (Question20Fragment) target;
                int num2 = fragment4.answerEditText.getText().length();
                if (num2 > 0){
                    fragment4.answerEditText.getText().delete(num2 - 1, num2);
                }
                break;
            case 5:
                Question24Fragment fragment5 = (Question24Fragment) target;
                value = Question24Fragment.DEFAULT_FLAG;
                fragment5.appendDigit(2);
                break;
            case 6:
                Question27Fragment fragment6 = (Question27Fragment) target;
                value = Question27Fragment.NO_FLAG;
                fragment6.appendDigit(3);
                break;
            case 7:
                OppositeSumFragment fragment7 = (OppositeSumFragment) target;
                value = OppositeSumFragment.INITIAL_VALUE;
                fragment7.appendDigit(4);
                break;
            case 8:
                Question30Fragment fragment8 = (Question30Fragment) target;
                value = Question30Fragment.NO_OP_VALUE;
                fragment8.appendDigit(5);
                break;
            case 9:
                QuestionFragment fragment9 = (QuestionFragment) target;
                value = 0;
                fragment9.appendDigit(6);
                break;
            case 10:
                Question34Fragment fragment10 = (Question34Fragment) target;
                value = Question34Fragment.UNSET_VALUE;
                fragment10.appendDigit(7);
                break;
            case 11:
                Question36Fragment fragment11 = (Question36Fragment) target;
                value = Question36Fragment.NO_VALUE;
                fragment11.appendDigit(8);
                break;
            case 12:
                Question38Fragment fragment12 = (Question38Fragment) target;
                value = Question38Fragment.NONE;
                fragment12.appendDigit(9);
                break;
            case 13:
                MultiplicationQuestionFragment fragment13 = (MultiplicationQuestionFragment) target;
                value = MultiplicationQuestionFragment.INITIAL_VALUE;
                fragment13.appendDigit(0);
                break;
            case 14:
                Question42Fragment fragment14 = (Question42Fragment) target;
                value = Question42Fragment.NO_VALUE;
                fragment14.appendDigit(1);
                break;
            case 15:
                Question44Fragment fragment15 = (Question44Fragment) target;
                int num3 = fragment15.answerEditText.getText().length();
                if (num3 > 0){
                    fragment15.answerEditText.getText().delete(num3 - 1, num3);
                }
                break;
            case 16:
                QuestionFragment2 fragment16 = (QuestionFragment2) target;
                value = QuestionFragment2.ZERO_VALUE;
                fragment16.appendDigit(2);
                break;
            case 17:
                Question5Fragment fragment17 = (Question5Fragment) target;
                value = Question5Fragment.DEFAULT_VALUE;
                fragment17.appendDigit(3);
                break;
            case 18:
                Question51Fragment fragment18 = (Question51Fragment) target;
                value = Question51Fragment.ZERO_CONSTANT;
                fragment18.appendDigit(4);
                break;
            case 19:
                Question53Fragment fragment19 = (Question53Fragment) target;
                value = Question53Fragment.DEFAULT_FLAG;
                fragment19.appendDigit(5);
                break;
            case 20:
                Question55Fragment fragment20 = (Question55Fragment) target;
                value = Question55Fragment.ZERO;
                fragment20.appendDigit(6);
                break;
            case 21:
                SolutionQuestionFragment fragment21 = (SolutionQuestionFragment) target;
                value = SolutionQuestionFragment.INITIAL_COUNT;
                fragment21.appendDigit(7);
                break;
            case 22:
                Question59Fragment fragment22 = (Question59Fragment) target;
                value = Question59Fragment.NO_VALUE;
                fragment22.appendDigit(8);
                break;
            case 23:
                Question60Fragment fragment23 = (Question60Fragment) target;
                value = Question60Fragment.DEFAULT;
                fragment23.appendDigit(9);
                break;
            case 24:
                Question62Fragment fragment24 = (Question62Fragment) target;
                value = Question62Fragment.DEFAULT_VALUE;
                fragment24.appendDigit(0);
                break;
            case 25:
                Question66Fragment fragment25 = (Question66Fragment) target;
                value = Question66Fragment.DEFAULT_FLAG;
                fragment25.appendDigit(1);
                break;
            case 26:
                Question68Fragment fragment26 = (Question68Fragment) target;
                int num4 = fragment26.answerEditText.getText().length();
                if (num4 > 0){
                    fragment26.answerEditText.getText().delete(num4 - 1, num4);
                }
                break;
            case 27:
                Question71Fragment fragment27 = (Question71Fragment) target;
                value = Question71Fragment.DEFAULT_VALUE;
                fragment27.appendDigit(2);
                break;
            case 28:
                Question73Fragment fragment28 = (Question73Fragment) target;
                value = Question73Fragment.DEFAULT_COUNT;
                fragment28.appendDigit(3);
                break;
            default:
                // Default also receives any out-of-range kind, so such a listener casts target to
                // Question75Fragment rather than being ignored.
                Question75Fragment fragment29 = (Question75Fragment) target;
                value = Question75Fragment.UNSET;
                fragment29.appendDigit(4);
                break;
        }
    }
}
