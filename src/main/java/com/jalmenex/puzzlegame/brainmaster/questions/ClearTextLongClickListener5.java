/*
 * Long-click handler that empties the answer field of one of five question fragments, chosen by an
 * integer kind fixed at construction. Kinds 0 to 3 select Question18Fragment, Question24Fragment,
 * QuestionFragment2 and Question71Fragment, and any other value falls to Question94Fragment.
 * target must be the fragment class matching kind, or the cast throws ClassCastException. The long
 * click is reported as handled only when there was text to remove.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

// A single class to handle "clear text on long click" for any EditText
public final class ClearTextLongClickListener5 implements View.OnLongClickListener {

    public final int kind;          // Represents the fragment ordinal (case number)
    public final Fragment target;   // Stores the fragment instance that owns the EditText

    public ClearTextLongClickListener5(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                Question18Fragment fragment = (Question18Fragment) target;
                // An already empty field returns false, leaving the long click unconsumed.
                if (fragment.answerEditText.getText().length() > 0) {
                    fragment.answerEditText.setText("");
                    return true; // Indicates long click was handled
                }
                break;
            }
            case 1: {
                Question24Fragment fragment = (Question24Fragment) target;
                if (fragment.answerEdit.getText().length() > 0) {
                    fragment.answerEdit.setText("");
                    return true;
                }
                break;
            }
            case 2: {
                QuestionFragment2 fragment = (QuestionFragment2) target;
                if (fragment.answerInput.getText().length() > 0) {
                    fragment.answerInput.setText("");
                    return true;
                }
                break;
            }
            case 3: {
                Question71Fragment fragment = (Question71Fragment) target;
                if (fragment.answerEditText.getText().length() > 0) {
                    fragment.answerEditText.setText("");
                    return true;
                }
                break;
            }
            // Reached by kind 4 and by any negative or larger value. For example, kind 9 still
            // casts target to Question94Fragment.
            default: {
                Question94Fragment fragment = (Question94Fragment) target;
                if (fragment.answerEditText.getText().length() > 0) {
                    fragment.answerEditText.setText("");
                    return true;
                }
                break;
            }
        }
        return false; // Long click not handled
    }
}
