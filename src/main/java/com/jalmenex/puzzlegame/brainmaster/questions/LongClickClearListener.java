/*
 * One long-click handler shared by five question fragments: kind picks the fragment type to cast
 * to, and the handler empties that fragment's answer field. It returns true, consuming the long
 * click, only when there was text to clear; an empty field returns false so normal long-click
 * handling goes on.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class LongClickClearListener implements View.OnLongClickListener {
    /**
     * 0, 1, 2 and 3 select Question16, Question22, Question46 and QuestionSeven fragments; any
     * other value falls to Question92Fragment.
     */
    public final int kind;
    /**
     * Must really be of the type that kind selects, or the cast in onLongClick throws
     * ClassCastException.
     */
    public final Fragment fragment;

    public LongClickClearListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        switch(kind) {
            case 0:
                Question16Fragment q16 = (Question16Fragment) fragment;
                if (q16.answerInput.getText().length() > 0) {
                    q16.answerInput.setText("");
                    return true;
                }
                return false;
            case 1:
                Question22Fragment q22 = (Question22Fragment) fragment;
                if (q22.answerEditText.getText().length() > 0) {
                    q22.answerEditText.setText("");
                    return true;
                }
                return false;
            case 2:
                Question46Fragment q46 = (Question46Fragment) fragment;
                if (q46.answerEditText.getText().length() > 0) {
                    q46.answerEditText.setText("");
                    return true;
                }
                return false;
            case 3:
                QuestionSevenFragment q7 = (QuestionSevenFragment) fragment;
                if (q7.answerEditText.getText().length() > 0) {
                    q7.answerEditText.setText("");
                    return true;
                }
                return false;
            default:
                Question92Fragment q92 = (Question92Fragment) fragment;
                if (q92.answerEditText.getText().length() > 0) {
                    q92.answerEditText.setText("");
                    return true;
                }
                return false;
        }
    }
}
