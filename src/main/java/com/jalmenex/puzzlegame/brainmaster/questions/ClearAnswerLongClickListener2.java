/*
 * Empties the answer field of one of five question fragments on a long click of the clear button,
 * with actionType choosing the fragment type: 0 is Question90Fragment, 1 is Question14Fragment, 2
 * is Question68Fragment, 3 is Question44Fragment, and any other value is Question20Fragment. The
 * stored fragment is cast to that type, so actionType must match the fragment passed in or the
 * cast throws ClassCastException.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Long clicking the clear button removes all the inserted characters from answer view
 */

public final class ClearAnswerLongClickListener2 implements View.OnLongClickListener {
    public final Fragment fragment;

    /**
     * Fixed at construction; selects which switch branch, and so which fragment cast, each long
     * click uses.
     */
    public final int actionType;

    public ClearAnswerLongClickListener2(int actionType, Fragment fragment) {
        this.actionType = actionType;
        this.fragment = fragment;

    }

    @Override
    public boolean onLongClick(View v) {
        // Stays false when the field was already empty, so the long click is reported as unhandled
        // and the view's normal long-click handling can go on.
        boolean status = false;
        switch (actionType) {
            case 0:
                Question90Fragment question90Fragment = (Question90Fragment) fragment;
                if (question90Fragment.answerEditText.getText().length() > 0) {
                    question90Fragment.answerEditText.setText("");
                    status = true;
                }
                break;
            case 1:
                Question14Fragment question14Fragment = (Question14Fragment) fragment;
                if (question14Fragment.answerEditText.getText().length() > 0) {
                    question14Fragment.answerEditText.setText("");
                    status = true;
                }
                break;
            case 2:
                Question68Fragment questionLevelFragment = (Question68Fragment) fragment;
                if (questionLevelFragment.answerEditText.getText().length() > 0) {
                    questionLevelFragment.answerEditText.setText("");
                    status = true;
                }
                break;
            case 3:
                Question44Fragment question44Fragment = (Question44Fragment) fragment;
                if (question44Fragment.answerEditText.getText().length() > 0) {
                    question44Fragment.answerEditText.setText("");
                    status = true;
                }
                break;
            // Catches every value other than 0 to 3, for example 7 or -1, so those always cast to
            // Question20Fragment.
            default:
                Question20Fragment question20Fragment = (Question20Fragment) fragment;
                if (question20Fragment.answerEditText.getText().length() > 0) {
                    question20Fragment.answerEditText.setText("");
                    status = true;
                }
                break;
        }

        return status;
    }
}
