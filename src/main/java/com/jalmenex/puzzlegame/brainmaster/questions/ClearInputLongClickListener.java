/*
 * Long-press handler shared by several question screens. The int fixed at construction picks which
 * fragment class the stored target is cast to and which of that fragment's answer fields gets
 * emptied. The cast happens on each long press, so target must match the class for its kind or a
 * ClassCastException is thrown.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

// Long press clears the answer field of the fragment selected by kind
public final class ClearInputLongClickListener implements View.OnLongClickListener {
    public ClearInputLongClickListener(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Fragment target;

    @Override
    public boolean onLongClick(View v) {
        // Kinds 0, 1 and 2 name specific fragments; every other value, negative ones included,
        // falls to NumpadQuestionFragment.
        switch (kind) {
            case 0:
                Question13Fragment fragment = (Question13Fragment) target;
                // Returning false on an empty field reports the long press as not consumed, so the
                // view's default long-press handling still gets its turn.
                if(fragment.answerEdit.getText().length() > 0) {
                    fragment.answerEdit.setText("");
                    return true;
                } else
                    return false;
            case 1:
                Question43Fragment fragment1 = (Question43Fragment) target;
                if(fragment1.answerEditText.getText().length() > 0) {
                    fragment1.answerEditText.setText("");
                    return true;
                } else
                    return false;
            case 2:
                Question67Fragment fragment2 = (Question67Fragment) target;
                if(fragment2.answerEdit.getText().length() > 0) {
                    fragment2.answerEdit.setText("");
                    return true;
                } else
                    return false;
            default:
                NumpadQuestionFragment fragment3 = (NumpadQuestionFragment) target;
                if(fragment3.answerEditText.getText().length() > 0) {
                    fragment3.answerEditText.setText("");
                    return true;
                } else
                    return false;
        }
    }
}
