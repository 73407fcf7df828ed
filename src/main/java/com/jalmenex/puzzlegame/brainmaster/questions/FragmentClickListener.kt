/*
 * Maps a keypad button to a question fragment, and kind picks both the Fragment subtype the stored
 * fragment is cast to and the action taken. Nearly every kind appends one fixed digit through
 * appendDigit. Kind 8 removes the last character of a Question83Fragment answer field. Any kind
 * other than 0 to 15 falls through to GeneralQuestionFragment and appends 8. The constructor
 * accepts any Fragment, so a kind paired with the wrong subtype only fails, with
 * ClassCastException, when the button is clicked.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.view.View
import androidx.fragment.app.Fragment

class FragmentClickListener(private val kind: Int, private val fragment: Fragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Digits per kind: kinds 0 to 7 send 4, 5, 6, 7, 8, 9, 0 and 1, kinds 9 to 15 send 2 up to
        // 8, and the default branch sends 8, so kind 15 and the default both enter 8.
        when (this.kind) {
            0 -> {
                val question = this.fragment as Question68Fragment

                val i = Question68Fragment.DEFAULT_FLAG
                question.appendDigit(4)
                return
            }
            1 -> {
                val question = this.fragment as QuestionSevenFragment

                val i = QuestionSevenFragment.DEFAULT_INDEX
                question.appendDigit(5)
                return
            }
            2 -> {
                val question = this.fragment as Question71Fragment

                val i = Question71Fragment.DEFAULT_VALUE
                question.appendDigit(6)
                return
            }
            3 -> {
                val question = this.fragment as Question73Fragment

                val i = Question73Fragment.DEFAULT_COUNT
                question.appendDigit(7)
                return
            }
            4 -> {
                val question = this.fragment as Question75Fragment

                val i = Question75Fragment.UNSET
                question.appendDigit(8)
                return
            }
            5 -> {
                val question = this.fragment as Question77Fragment

                val i = Question77Fragment.DEFAULT_FLAG
                question.appendDigit(9)
                return
            }
            6 -> {
                val question = this.fragment as Question79Fragment

                val i = Question79Fragment.ZERO
                question.appendDigit(0)
                return
            }
            7 -> {
                val question = this.fragment as SheetHostFragment

                val i = SheetHostFragment.DEFAULT_VALUE
                question.appendDigit(1)
                return
            }
            8 -> {
                // This backspace branch edits the text of answerEditText directly instead of going
                // through appendDigit.
                val question = this.fragment as Question83Fragment
                val editText = question.answerEditText
                val text = editText.text
                val length = text.length

                // An empty answer is left alone because the range from -1 to 0 is invalid; for
                // "705" the deleted range is 2 to 3, leaving "70".
                if (length > 0) {
                    val answerText = question.answerEditText.text
                    answerText.delete(length - 1, length)
                }
                return
            }
            9 -> {
                val question = this.fragment as Question87Fragment

                val i = Question87Fragment.DEFAULT_INDEX
                question.appendDigit(2)
                return
            }
            10 -> {
                val question = this.fragment as Question89Fragment

                val i = Question89Fragment.DEFAULT_FLAG
                question.appendDigit(3)
                return
            }
            11 -> {
                val question = this.fragment as Question90Fragment

                val i = Question90Fragment.ZERO
                question.appendDigit(4)
                return
            }
            12 -> {
                val question = this.fragment as Question92Fragment

                val i = Question92Fragment.UNUSED_FLAG
                question.appendDigit(5)
                return
            }
            13 -> {
                val question = this.fragment as Question94Fragment

                val i = Question94Fragment.UNUSED_ZERO
                question.appendDigit(6)
                return
            }
            14 -> {
                val question = this.fragment as Question96Fragment

                val i = Question96Fragment.DEFAULT_LEVEL
                question.appendDigit(7)
                return
            }
            15 -> {
                val question = this.fragment as Question98Fragment

                val i = 0
                question.appendDigit(8)
                return
            }
            else -> {
                // Any kind outside 0 to 15, such as 16 or -1, lands here, so the fragment for such
                // a kind must be a GeneralQuestionFragment.
                val question = this.fragment as GeneralQuestionFragment

                val i = 0
                question.appendDigit(8)
                return
            }
        }
    }
}
