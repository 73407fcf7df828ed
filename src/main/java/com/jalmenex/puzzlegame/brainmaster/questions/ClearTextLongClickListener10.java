/*
 * Long-press handler that empties the answer field of one of three question fragments, chosen by
 * mode. It reports whether anything was cleared, so the long press is consumed only in that case.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ClearTextLongClickListener10 implements View.OnLongClickListener {
    /**
     * Picks the host's type: 0 casts to Question36Fragment, 1 to Question59Fragment, and any other
     * value to Question82Fragment; a host of another type throws ClassCastException.
     */
    public final int mode;
    public final Fragment host;

    public ClearTextLongClickListener10(int mode, Fragment host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.mode;
        boolean cleared = false;
        if (i == 0) {
            Question36Fragment fragment = (Question36Fragment) this.host;

            if (fragment.answerEditText.getText().length() > 0) {
                fragment.answerEditText.setText("");
                cleared = true;
            }
            // An already empty field returns false, so the long press counts as unhandled.
            return cleared;
        } else if (i == 1) {
            Question59Fragment fragment = (Question59Fragment) this.host;

            if (fragment.answerEditText.getText().length() > 0) {
                fragment.answerEditText.setText("");
                cleared = true;
            }
            return cleared;
        } else {
            Question82Fragment fragment = (Question82Fragment) this.host;

            if (fragment.answerEditText.getText().length() > 0) {
                fragment.answerEditText.setText("");
                cleared = true;
            }
            return cleared;
        }
    }
}
