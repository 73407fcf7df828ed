package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Long-press handler that empties the answer field of one of several fragment types. mode 0–2
 * picks the type, and any other value is treated as Question87Fragment.
 */
public final class ClearButtonLongListener implements View.OnLongClickListener {

    public final Fragment fragment;
    public final int mode;

    public ClearButtonLongListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean clearedText = false;
        switch (mode) {
            case 0:
                // The cast throws ClassCastException if mode does not match the actual class of
                // fragment.
                Question100Fragment f = (Question100Fragment) fragment;
                //check if user has entered any text
                if (f.answerField.getText().length() > 0) {
                    f.answerField.setText("");
                    clearedText = true;
                }
                break;
            case 1:
                Question40Fragment f1 = (Question40Fragment) fragment;
                //check if user has entered any text
                if (f1.answerEditText.getText().length() > 0) {
                    f1.answerEditText.setText("");
                    clearedText = true;
                }
                break;
            case 2:
                Question63Fragment f2 = (Question63Fragment) fragment;
                //check if user has entered any text
                if (f2.answerField.getText().length() > 0) {
                    f2.answerField.setText("");
                    clearedText = true;
                }
                break;
            default:
                Question87Fragment f4 = (Question87Fragment) fragment;
                //check if user has entered any text
                if (f4.answerInput.getText().length() > 0) {
                    f4.answerInput.setText("");
                    clearedText = true;
                }
                break;
        }
        // Returns true only when text was removed, so a long press on an already empty field is
        // not consumed.
        return clearedText;
    }
}
