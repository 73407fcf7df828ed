/*
 * Clears the answer field of one of four question fragments on a long press. The integer selector
 * given at construction decides which fragment type the stored Fragment is cast to, so the two
 * constructor arguments must match: 0 expects Question28Fragment, 1 Question50Fragment, 2
 * FigureArithmeticQuestionFragment, and any other value Question97Fragment.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ClearAnswerLongClickListener6 implements View.OnLongClickListener {
    public final int action;
    public final Fragment fragment;

    public ClearAnswerLongClickListener6(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        // Each case returns true only when there was text to remove, which consumes the long
        // press. On an empty field it returns false, leaving the event unconsumed so the view's
        // own long-press handling can still run.
        switch(action) {
            case 0: {
                final Question28Fragment question28Fragment = (Question28Fragment) fragment;
                if (question28Fragment.answerEdit.getText().length() > 0) {
                    question28Fragment.answerEdit.setText("");
                    return true;
                }
                return false;
            }
            case 1: {
                final Question50Fragment question50Fragment = (Question50Fragment) fragment;
                if (question50Fragment.answerEditText.getText().length() > 0) {
                    question50Fragment.answerEditText.setText("");
                    return true;
                }
                return false;
            }
            case 2: {
                final FigureArithmeticQuestionFragment figureArithmeticQuestionFragment = (FigureArithmeticQuestionFragment) fragment;
                if (figureArithmeticQuestionFragment.answerEditText.getText().length() > 0) {
                    figureArithmeticQuestionFragment.answerEditText.setText("");
                    return true;
                }
                return false;
            }
            // Every selector other than 0, 1 and 2, negatives included, lands here, so a fragment
            // of another type fails at this cast with a ClassCastException.
            default: {
                final Question97Fragment question97Fragment = (Question97Fragment) fragment;
                if (question97Fragment.answerEditText.getText().length() > 0) {
                    question97Fragment.answerEditText.setText("");
                    return true;
                }
                return false;
            }
        }
    }
}
