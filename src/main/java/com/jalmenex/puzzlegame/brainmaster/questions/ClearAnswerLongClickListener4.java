/*
 * Long-press handler for the clear key of three question fragments: it empties the answer field of
 * the fragment that mode selects and consumes the press only when there was text to remove.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ClearAnswerLongClickListener4 implements View.OnLongClickListener {

    public final Fragment fragment;
    public final int mode;

    /**
     * Mode must match the fragment's real class; nothing checks the pair here, so a mismatch only
     * shows up at the first long press.
     */
    public ClearAnswerLongClickListener4(int mode,Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Mode 0 casts to Question37Fragment, mode 1 to Question6Fragment, and any other value to
        // Question83Fragment. A mismatched pair throws ClassCastException.
        switch (mode) {
            case 0:
                Question37Fragment fragment37 = (Question37Fragment)fragment;
                // An already empty field falls through to return false, so the long click is not
                // consumed and the view's normal handling still runs.
                if (fragment37.answerEditText.getText().length() > 0) {
                    fragment37.answerEditText.setText("");
                    return true;
                }
                break;
            case 1:
                Question6Fragment fragment6 = (Question6Fragment)fragment;
                if (fragment6.answerEditText.getText().length() > 0) {
                    fragment6.answerEditText.setText("");
                    return true;
                }
                break;
            default:
                Question83Fragment fragmentB = (Question83Fragment)fragment;
                if (fragmentB.answerEditText.getText().length() > 0) {
                    fragmentB.answerEditText.setText("");
                    return true;
                }
        }
        return false;
    }
}
