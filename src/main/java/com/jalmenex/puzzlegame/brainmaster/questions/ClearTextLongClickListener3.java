/*
 * Long-press handler that empties the answer field of one of three question fragments, chosen by
 * the kind code given at construction.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

public class ClearTextLongClickListener3 implements View.OnLongClickListener {

    /**
     * an int indicating if clicks were intended for a {@link Question13Fragment},
     * {@link Question60Fragment} or a {@link Question84Fragment}
     */
    public final int kind;

    public final Fragment fragment;

    public ClearTextLongClickListener3(int kind, Fragment fragment){
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        // kind 0 casts to Question13Fragment, 1 to Question60Fragment, and any other value to
        // Question84Fragment. The fragment passed in must match, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                Question13Fragment fragment1 = (Question13Fragment) fragment;

                int length1 = fragment1.answerEdit.getText().length();
                // The press is consumed only when there was text to clear. On an empty field it
                // returns false, so the view treats the long press as unhandled.
                if (length1 > 0) {

                    fragment1.answerEdit.setText("");

                    return true;
                } else return false;
            case 1:
                Question60Fragment fragment3 = (Question60Fragment) fragment;

                int length3 = fragment3.answerEditText.getText().length();

                if (length3 > 0) {

                    fragment3.answerEditText.setText("");

                    return true;
                } else return false;
            default:
                Question84Fragment fragment2 = (Question84Fragment) fragment;

                int length = fragment2.answerEditText.getText().length();

                if (length > 0) {

                    fragment2.answerEditText.setText("");

                    return true;
                } else return false;
        }
    }
}
