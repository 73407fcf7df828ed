/*
 * Long-press handler that empties the answer field of one of four question fragments, chosen by
 * mode. It reports whether anything was removed, so a long press on an already-empty field is left
 * unconsumed.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ClearInputLongClickListener3 implements View.OnLongClickListener {
    /**
     * 0 selects QuestionFragmentE, 1 Question41Fragment, 2 Question64Fragment, and any other value
     * Question88Fragment.
     */
    public final int mode;
    public final Fragment fragment;

    public ClearInputLongClickListener3(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        //Consume the event only when something was cleared
        boolean cleared = false;
        // Each branch casts fragment to the type its mode names, so a mismatched pair, e.g. mode 1
        // with a Question64Fragment, throws ClassCastException on the first long press.
        switch (mode) {
            case 0:
                QuestionFragmentE fragmentE = (QuestionFragmentE) fragment;

                if (fragmentE.answerEditText.getText().length() > 0) {
                    fragmentE.answerEditText.setText("");
                    cleared = true;
                }

                return cleared;
            case 1:
                Question41Fragment question41Fragment = (Question41Fragment) fragment;
                if (question41Fragment.answerInput.getText().length() > 0) {
                    question41Fragment.answerInput.setText("");
                    cleared = true;
                }

                return cleared;
            case 2:
                Question64Fragment question64Fragment = (Question64Fragment) fragment;

                if (question64Fragment.answerEditText.getText().length() > 0) {
                    question64Fragment.answerEditText.setText("");
                    cleared = true;
                }
                return cleared;
            // This is a default rather than case 3, so values such as 3, 7 or -1 all land here.
            default:
                Question88Fragment question88Fragment = (Question88Fragment) fragment;
                if (question88Fragment.answerEditText.getText().length() > 0) {
                    question88Fragment.answerEditText.setText("");
                    cleared = true;
                }
                return cleared;
        }
    }
}
