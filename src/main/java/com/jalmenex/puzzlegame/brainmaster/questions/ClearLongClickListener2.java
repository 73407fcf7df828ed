package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The long press listener for the backspace key on the custom keypad. Pressing and holding the key removes
 * every digit already entered in the answer field at once, so the user can start over with a fresh response.
 */
public final class ClearLongClickListener2 implements View.OnLongClickListener {

  public final Fragment fragment;
  public final int kind;

  public ClearLongClickListener2(int argKind, Fragment argFragment) {
    kind = argKind;
    fragment = argFragment;
  }

  // Returns true only when there was text to clear
  @Override public final boolean onLongClick(View v) {
    // kind selects the cast; every value other than 0 to 2 is treated as Question95Fragment.
    // Returning false leaves the press unconsumed, so the view's ordinary click can still run on
    // release.
    int kind2 = this.kind;
    switch (kind2) {
      case 0:
        Question26Fragment hintQuestionFragment = ((Question26Fragment) fragment);
        if (hintQuestionFragment.answerEditText.getText().length() > 0) {
          hintQuestionFragment.answerEditText.setText("");
          return true;
        }
        break;
      case 1:
        Question49Fragment question49Fragment = ((Question49Fragment) fragment);
        if (question49Fragment.answerEditText.getText().length() > 0) {
          question49Fragment.answerEditText.setText("");
          return true;
        }
        break;
      case 2:
        Question72Fragment bonusQuestionFragment = ((Question72Fragment) fragment);
        if (bonusQuestionFragment.answerEditText.getText().length() > 0) {
          bonusQuestionFragment.answerEditText.setText("");
          return true;
        }
        break;
      default:
        Question95Fragment questionFragmentC = ((Question95Fragment) fragment);
        if (questionFragmentC.answerInput.getText().length() > 0) {
          questionFragmentC.answerInput.setText("");
          return true;
        }
        break;
    }
    return false;
  }
}
