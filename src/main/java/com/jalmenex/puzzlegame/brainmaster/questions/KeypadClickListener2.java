/*
 * Dispatches a keypad tap to one of many question fragments, with both the fragment class and the
 * action chosen by the kind fixed at construction. Kinds 0, 14 and 25 remove the last character of
 * that fragment's answer field. Every other kind calls appendDigit with a digit wired into its
 * case, and any kind above 28 or below 0 lands in the default branch for Question73Fragment. Each
 * case casts without a check, so the fragment passed in must be an instance of the class its kind
 * casts to, or the first tap throws ClassCastException. Question14Fragment, for example, builds
 * this listener with kind 1 for its two key, and that case appends 2.
 */
package com.jalmenex.puzzlegame.brainmaster.questions;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Processes taps on the digit buttons and on the delete key of the numeric keypads used in
 * the questions. The kind identifier selects the host fragment and either the digit that is
 * appended to its answer or the removal of the last typed character.
 */
public final class KeypadClickListener2 implements View.OnClickListener {

  /**
   * Set once in the constructor and never changed, so a given listener always takes the same
   * branch.
   */
  public final int kind;

  /**
   * The host fragment; its runtime class has to match the cast in the case that kind selects.
   */
  public final Fragment fragment;

  public KeypadClickListener2(int argKind, Fragment argFragment) {
    kind = argKind;
    fragment = argFragment;
  }

  @Override public final void onClick(View v) {
    // The digit is fixed per case and does not follow kind in order: kinds 1 and 4 both append 2,
    // and kind 12 appends 0. Which key a kind serves is therefore settled by the fragment that
    // builds the listener, not by this switch.
    switch (kind) {
      case 0:
        Question100Fragment question100Fragment = ((Question100Fragment) fragment);
        // The delete works on the Editable returned by getText, so the field changes in place. The
        // length check keeps the start index from becoming -1 on an empty field, where a tap does
        // nothing. For the text "123" the length is 3, and delete(2, 3) leaves "12".
        int answerLength = question100Fragment.answerField.getText().length();
        if (answerLength > 0) {
          question100Fragment.answerField.getText().delete(answerLength - 1, answerLength);
        }
        break;
      case 1:
        Question14Fragment question14Fragment = ((Question14Fragment) fragment);
        int question14Constant = Question14Fragment.INITIAL_INDEX;
        question14Fragment.appendDigit(2);
        break;
      case 2:
        Question16Fragment question16Fragment = ((Question16Fragment) fragment);
        int question16Constant = Question16Fragment.DEFAULT_VALUE;
        question16Fragment.appendDigit(3);
        break;
      case 3:
        Question18Fragment question18Fragment = ((Question18Fragment) fragment);
        int question18Constant = Question18Fragment.ZERO_FLAG;
        question18Fragment.appendDigit(4);
        break;
      case 4:
        Question20Fragment question20Fragment = ((Question20Fragment) fragment);
        int question20Constant = Question20Fragment.DEFAULT_VALUE;
        question20Fragment.appendDigit(2);
        break;
      case 5:
        Question22Fragment question22Fragment = ((Question22Fragment) fragment);
        int question22Constant = Question22Fragment.DEFAULT_VALUE;
        question22Fragment.appendDigit(3);
        break;
      case 6:
        Question24Fragment question24Fragment = ((Question24Fragment) fragment);
        int question24Constant = Question24Fragment.DEFAULT_FLAG;
        question24Fragment.appendDigit(4);
        break;
      case 7:
        Question27Fragment question27Fragment = ((Question27Fragment) fragment);
        int question27Constant = Question27Fragment.NO_FLAG;
        question27Fragment.appendDigit(5);
        break;
      case 8:
        OppositeSumFragment oppositeSumFragment = ((OppositeSumFragment) fragment);
        int oppositeSumConstant = OppositeSumFragment.INITIAL_VALUE;
        oppositeSumFragment.appendDigit(6);
        break;
      case 9:
        Question30Fragment question30Fragment = ((Question30Fragment) fragment);
        int question30Constant = Question30Fragment.NO_OP_VALUE;
        question30Fragment.appendDigit(7);
        break;
      case 10:
        QuestionFragment questionFragment = ((QuestionFragment) fragment);
        int questionConstant = 0;
        questionFragment.appendDigit(8);
        break;
      case 11:
        Question34Fragment question34Fragment = ((Question34Fragment) fragment);
        int question34Constant = Question34Fragment.UNSET_VALUE;
        question34Fragment.appendDigit(9);
        break;
      case 12:
        Question36Fragment question36Fragment = ((Question36Fragment) fragment);
        int question36Constant = Question36Fragment.NO_VALUE;
        question36Fragment.appendDigit(0);
        break;
      case 13:
        Question39Fragment question39Fragment = ((Question39Fragment) fragment);
        int question39Constant = Question39Fragment.DEFAULT_FLAG;
        question39Fragment.appendDigit(1);
        break;
      case 14:
        Question40Fragment question40Fragment = ((Question40Fragment) fragment);
        // Same removal of the last character as kind 0, applied to Question40Fragment, whose field
        // is named answerEditText.
        int editTextLength = question40Fragment.answerEditText.getText().length();
        if (editTextLength > 0) {
          question40Fragment.answerEditText.getText().delete(editTextLength - 1, editTextLength);
        }
        break;
      case 15:
        Question44Fragment question44Fragment = ((Question44Fragment) fragment);
        int question44Constant = Question44Fragment.defaultValue;
        question44Fragment.appendDigit(2);
        break;
      case 16:
        Question46Fragment question46Fragment = ((Question46Fragment) fragment);
        int question46Constant = Question46Fragment.DEFAULT_FLAGS;
        question46Fragment.appendDigit(3);
        break;
      case 17:
        QuestionFragment2 questionFragment2 = ((QuestionFragment2) fragment);
        int questionFragment2Constant = QuestionFragment2.ZERO_VALUE;
        questionFragment2.appendDigit(4);
        break;
      case 18:
        Question5Fragment question5Fragment = ((Question5Fragment) fragment);
        int question5Constant = Question5Fragment.DEFAULT_VALUE;
        question5Fragment.appendDigit(5);
        break;
      case 19:
        Question51Fragment question51Fragment = ((Question51Fragment) fragment);
        int question51Constant = Question51Fragment.ZERO_CONSTANT;
        question51Fragment.appendDigit(6);
        break;
      case 20:
        Question53Fragment question53Fragment = ((Question53Fragment) fragment);
        int question53Constant = Question53Fragment.DEFAULT_FLAG;
        question53Fragment.appendDigit(7);
        break;
      case 21:
        Question55Fragment question55Fragment = ((Question55Fragment) fragment);
        int question55Constant = Question55Fragment.ZERO;
        question55Fragment.appendDigit(8);
        break;
      case 22:
        SolutionQuestionFragment solutionQuestionFragment = ((SolutionQuestionFragment) fragment);
        int solutionQuestionConstant = SolutionQuestionFragment.INITIAL_COUNT;
        solutionQuestionFragment.appendDigit(9);
        break;
      case 23:
        Question59Fragment question59Fragment = ((Question59Fragment) fragment);
        int question59Constant = Question59Fragment.NO_VALUE;
        question59Fragment.appendDigit(0);
        break;
      case 24:
        Question61Fragment question61Fragment = ((Question61Fragment) fragment);
        int question61Constant = Question61Fragment.DEFAULT_INDEX;
        question61Fragment.appendDigit(1);
        break;
      case 25:
        Question63Fragment question63Fragment = ((Question63Fragment) fragment);
        // The third delete case. Like the others, it removes one character per tap and always from
        // the end of the text, wherever the cursor sits.
        int fieldLength = question63Fragment.answerField.getText().length();
        if (fieldLength > 0) {
          question63Fragment.answerField.getText().delete(fieldLength - 1, fieldLength);
        }
        break;
      case 26:
        Question68Fragment question68Fragment = ((Question68Fragment) fragment);
        int question68Constant = Question68Fragment.DEFAULT_FLAG;
        question68Fragment.appendDigit(2);
        break;
      case 27:
        QuestionSevenFragment questionSevenFragment = ((QuestionSevenFragment) fragment);
        int questionSevenConstant = QuestionSevenFragment.DEFAULT_INDEX;
        questionSevenFragment.appendDigit(3);
        break;
      case 28:
        Question71Fragment question71Fragment = ((Question71Fragment) fragment);
        int question71Constant = Question71Fragment.DEFAULT_VALUE;
        question71Fragment.appendDigit(4);
        break;
      default:
        Question73Fragment question73Fragment = ((Question73Fragment) fragment);
        int question73Constant = Question73Fragment.DEFAULT_COUNT;
        question73Fragment.appendDigit(5);
        // Returning here has the same effect as the break in the other cases, because only the
        // final return follows the switch.
        return;
    }
    return;
  }
}
