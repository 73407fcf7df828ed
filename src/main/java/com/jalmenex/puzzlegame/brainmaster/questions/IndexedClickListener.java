/*
 * Routes a num-pad or clear tap to one of many question fragments, chosen by the integer given at
 * construction. Each case casts the stored fragment to one fixed type, then either appends one
 * digit through that type's appendDigit or removes the last character of its answer field. The
 * listener keeps no state beyond the index and the fragment, so one class serves every question
 * screen that builds it with its own index.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class IndexedClickListener implements View.OnClickListener {

    /**
     * Picks the switch case in onClick: 0 to 28 select a named case, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int action;
    /**
     * Must be an instance of the type that the chosen case casts to, otherwise the cast in onClick
     * throws ClassCastException.
     */
    public final Fragment fragment;
    public IndexedClickListener(int action, Fragment fragment){
        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        // For example, SolutionQuestionFragment builds this with 21 for its eight key, so case 21
        // casts it back and appends 8 to its answer input. The digit is fixed per case, not per
        // key, so the index alone decides what is typed.
        switch (action){
            // Case 0 targets Question100Fragment, the screen NextScreenRevealListenerB opens, and
            // appends 1.
            case 0:
                Question100Fragment question100Fragment = (Question100Fragment) fragment;
                question100Fragment.appendDigit(1);
            break;

            case 1:
                TriangleQuestionFragment questionSixFragment = (TriangleQuestionFragment) fragment;
                // Backspace step: with text "123" the length is 3 and delete(2, 3) leaves "12".
                // The length check skips empty text, where delete(-1, 0) would be out of range.
                int ques6Len = questionSixFragment.answerField.getText().length();
                if(ques6Len > 0){
                    questionSixFragment.answerField.getText().delete(ques6Len -1, ques6Len);
                }
                break;

            // Digits do not follow the index: case 2 appends 2, but so does case 4, and case 13
            // appends 1 like case 0.
            case 2:
                Question16Fragment tenFragment = (Question16Fragment) fragment;

                tenFragment.appendDigit(2);
                break;

            case 3:
                Question18Fragment question18Fragment = (Question18Fragment) fragment;
                question18Fragment.appendDigit(3);
                break;

            case 4:
                Question22Fragment question22Fragment = (Question22Fragment) fragment;
                question22Fragment.appendDigit(2);
                break;

            case 5:
                Question24Fragment question24Fragment = (Question24Fragment) fragment;
                question24Fragment.appendDigit(3);
                break;

            case 6:
                Question27Fragment question27Fragment = (Question27Fragment) fragment;
                question27Fragment.appendDigit(4);
                break;

            case 7:
                OppositeSumFragment oppositeSumFragment = (OppositeSumFragment) fragment;
                oppositeSumFragment.appendDigit(5);
                break;

            case 8:
                Question30Fragment question30Fragment = (Question30Fragment) fragment;
                question30Fragment.appendDigit(6);
                break;

            case 9:
                QuestionFragment qThirdFragment = (QuestionFragment) fragment;
                qThirdFragment.appendDigit(7);
                break;

            case 10:
                Question34Fragment question34Fragment = (Question34Fragment) fragment;
                question34Fragment.appendDigit(8);
                break;

            case 11:
                Question36Fragment question36Fragment = (Question36Fragment) fragment;
                question36Fragment.appendDigit(9);
                break;

            case 12:
                Question38Fragment question38Fragment = (Question38Fragment) fragment;
                question38Fragment.appendDigit(0);
                break;

            case 13:
                Question40Fragment questionTenFragment = (Question40Fragment) fragment;
                questionTenFragment.appendDigit(1);
                break;

            case 14:
                Question42Fragment question42Fragment = (Question42Fragment) fragment;
                // Same backspace step as case 1, on Question42Fragment's answerEditText.
                int ques42len = question42Fragment.answerEditText.getText().length();
                if(ques42len > 0){
                    question42Fragment.answerEditText.getText().delete(ques42len -1, ques42len);
                }
                break;

            case 15:
                Question46Fragment question46Fragment = (Question46Fragment) fragment;
                question46Fragment.appendDigit(2);
                break;

            case 16:
                QuestionFragment2 questionSecondFragment = (QuestionFragment2) fragment;
                questionSecondFragment.appendDigit(3);
                break;

            case 17:
                Question5Fragment question5Fragment = (Question5Fragment) fragment;
                question5Fragment.appendDigit(4);
                break;

            case 18:
                Question51Fragment question51Fragment = (Question51Fragment) fragment;
                question51Fragment.appendDigit(5);
                break;

            case 19:
                Question53Fragment question53Fragment = (Question53Fragment) fragment;
                question53Fragment.appendDigit(6);
                break;

            case 20:
                Question55Fragment question55Fragment = (Question55Fragment) fragment;
                question55Fragment.appendDigit(7);
                break;

            case 21:
                SolutionQuestionFragment solutionQuestionFragment = (SolutionQuestionFragment) fragment;
                solutionQuestionFragment.appendDigit(8);
                break;

            case 22:
                Question59Fragment question59Fragment = (Question59Fragment) fragment;
                question59Fragment.appendDigit(9);
                break;

            case 23:
                Question60Fragment question60Fragment = (Question60Fragment) fragment;
                question60Fragment.appendDigit(0);
                break;

            case 24:
                Question63Fragment question63Fragment = (Question63Fragment) fragment;
                question63Fragment.appendDigit(1);
                break;

            case 25:
                Question66Fragment question66Fragment = (Question66Fragment) fragment;

                // Same backspace step again, on Question66Fragment's answerEditText; empty text is
                // left unchanged.
                int len = question66Fragment.answerEditText.getText().length();
                if (len > 0) {
                    question66Fragment.answerEditText.getText().delete(len - 1, len);
                }
                break;

            case 26:
                QuestionSevenFragment questionSevenFragment = (QuestionSevenFragment) fragment;
                questionSevenFragment.appendDigit(2);
                break;

            case 27:
               Question71Fragment question71Fragment = (Question71Fragment) fragment;
                question71Fragment.appendDigit(3);
                break;

            case 28:
                Question73Fragment question73Fragment = (Question73Fragment) fragment;
                question73Fragment.appendDigit(4);
                break;

            default:
                // Catch-all: any index outside 0 to 28 lands here and appends 5 to a
                // Question75Fragment, so an unexpected index paired with another fragment type
                // fails at this cast.
                Question75Fragment question75Fragment = (Question75Fragment) fragment;
                question75Fragment.appendDigit(5);
                break;

        }

    }
}
