/*
 * Long-click handler that empties the answer field of one of five question fragment types, chosen
 * by the mode given at construction. The fragment is held as a plain Fragment and only cast when a
 * long press arrives, so a mode that does not match the fragment fails at that moment rather than
 * at construction.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ClearTextLongClickListener12 implements View.OnLongClickListener {
    public final int mode;
    public final Fragment fragment;

    public ClearTextLongClickListener12(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        // mode picks the cast: 0 to 3 each name a fragment type, and any other value goes to
        // SheetHostFragmentAlt. A host of a different type throws ClassCastException.
        return switch (mode) {
            case 0 -> {
                AnswerInputScreenA fragment1 = (AnswerInputScreenA) fragment;
                // Clearing only happens when the field holds text: for example "42" becomes "" and
                // the press is reported as handled, while an already empty field is left alone.
                if (fragment1.answerEditText.getText().length() > 0) {
                    fragment1.answerEditText.setText("");
                    yield true;
                }
                // Returning false leaves the long press unconsumed, so the framework treats it as
                // not handled; every case follows this same pattern.
                yield false;
            }
            case 1 -> {
                Question23Fragment fragment2 = (Question23Fragment) fragment;
                if (fragment2.answerEditText.getText().length() > 0) {
                    fragment2.answerEditText.setText("");
                    yield true;
                }
                yield false;
            }
            case 2 -> {
                Question47Fragment fragment3 = (Question47Fragment) fragment;
                if (fragment3.answerEditText.getText().length() > 0) {
                    fragment3.answerEditText.setText("");
                    yield true;
                }
                yield false;
            }
            case 3 -> {
                Question70Fragment fragment4 = (Question70Fragment) fragment;
                if (fragment4.answerEditText.getText().length() > 0) {
                    fragment4.answerEditText.setText("");
                    yield true;
                }
                yield false;
            }
            default -> {
                SheetHostFragmentAlt fragment5 = (SheetHostFragmentAlt) fragment;
                if (fragment5.answerEditText.getText().length() > 0) {
                    fragment5.answerEditText.setText("");
                    yield true;
                }
                yield false;
            }
        };
    }
}
