/*
 * Clears the answer field of one of three question screens on a long press, with mode choosing the
 * screen type; the long press counts as handled only when there was text to remove.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ClearAnswerLongClickListener5 implements View.OnLongClickListener{

    public final int mode;
    public final Fragment fragment;
    public ClearAnswerLongClickListener5(final int mode, final Fragment fragment) {

        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(final View v) {
        // Stays false for an already empty field, which leaves the long press unconsumed.
        boolean isLongClicked = false;

        // Mode 0 casts to QuestionFragment, 1 to Question55Fragment and any other value to
        // Question79Fragment; a fragment of a different type makes the cast throw
        // ClassCastException.
        switch (mode){

            case 0:
                final QuestionFragment questionFrag = (QuestionFragment) fragment;
                if(questionFrag.answerEditText.getText().length() > 0){
                    questionFrag.answerEditText.setText("");
                    isLongClicked = true;
                }
                break;

            case 1:
                final Question55Fragment question55Fragment = (Question55Fragment) fragment;
                if(question55Fragment.answerEditText.getText().length() > 0){
                    question55Fragment.answerEditText.setText("");
                    isLongClicked = true;
                }
                break;

            default:
                final Question79Fragment question79Fragment = (Question79Fragment) fragment;
                if(question79Fragment.answerEditText.getText().length() > 0){
                    question79Fragment.answerEditText.setText("");
                    isLongClicked = true;
                }
                break;
        }

        return isLongClicked;
    }
}
