/*
 * Routes clicks from a set of keypad buttons to question screens, and kind chooses both the type
 * target is cast to and the action taken. Most kinds append one fixed digit through that
 * fragment's appendDigit. Kind 6 removes the last character of a SumGridQuestionFragment answer
 * field. Every kind outside 0 to 16 casts target to Sudoku and plays its completion animation.
 * Because kind and target are fixed at construction, the pair must match or the cast fails on the
 * first click.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.view.View
import com.jalmenex.puzzlegame.brainmaster.sudoku.Sudoku

/**
 * kind selects one of the when branches below, and target must be an instance of the type that
 * branch casts to; with kind 3, for example, target must be a Question73Fragment, and a mismatch
 * throws ClassCastException inside onClick.
 */
class ButtonClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The digit sent for each kind follows a fixed table: kinds 0 to 5 send 6, 7, 8, 9, 0 and
        // 1, kinds 7 to 14 send 2 up to 9, and kinds 15 and 16 both send 0.
        when (this.kind) {
            0 -> {
                val question = this.target as Question68Fragment

                val i = Question68Fragment.DEFAULT_FLAG
                question.appendDigit(6)
                return
            }
            1 -> {
                val question = this.target as QuestionSevenFragment

                val i = QuestionSevenFragment.DEFAULT_INDEX
                question.appendDigit(7)
                return
            }
            2 -> {
                val question = this.target as Question71Fragment

                val i = Question71Fragment.DEFAULT_VALUE
                question.appendDigit(8)
                return
            }
            3 -> {
                val question = this.target as Question73Fragment

                val i = Question73Fragment.DEFAULT_COUNT
                question.appendDigit(9)
                return
            }
            4 -> {
                val question = this.target as Question75Fragment

                val i = Question75Fragment.UNSET
                question.appendDigit(0)
                return
            }
            5 -> {
                val question = this.target as NumberPadQuestionFragment

                val i = NumberPadQuestionFragment.ZERO_VALUE
                question.appendDigit(1)
                return
            }
            6 -> {
                val question = this.target as SumGridQuestionFragment
                val editText = question.answerEditText
                val text = editText.text
                val length = text.length

                // The length is read once and reused as the end of the deleted range, and the
                // guard leaves an empty field untouched, since deleting from -1 to 0 would be an
                // invalid range; with text "42" the range is 1 to 2 and the field becomes "4".
                if (length > 0) {
                    val answerText = question.answerEditText.text
                    answerText.delete(length - 1, length)
                }
                return
            }
            7 -> {
                val question = this.target as Question83Fragment

                val i = Question83Fragment.DEFAULT_COUNT
                question.appendDigit(2)
                return
            }
            8 -> {
                val question = this.target as Question85Fragment

                val i = Question85Fragment.DEFAULT_VALUE
                question.appendDigit(3)
                return
            }
            9 -> {
                val question = this.target as Question87Fragment

                val i = Question87Fragment.DEFAULT_INDEX
                question.appendDigit(4)
                return
            }
            10 -> {
                val question = this.target as Question89Fragment

                val i = Question89Fragment.DEFAULT_FLAG
                question.appendDigit(5)
                return
            }
            11 -> {
                val question = this.target as Question90Fragment

                val i = Question90Fragment.ZERO
                question.appendDigit(6)
                return
            }
            12 -> {
                val question = this.target as Question92Fragment

                val i = Question92Fragment.UNUSED_FLAG
                question.appendDigit(7)
                return
            }
            13 -> {
                val question = this.target as Question94Fragment

                val i = Question94Fragment.UNUSED_ZERO
                question.appendDigit(8)
                return
            }
            14 -> {
                val question = this.target as Question96Fragment

                val i = Question96Fragment.DEFAULT_LEVEL
                question.appendDigit(9)
                return
            }
            15 -> {
                val question = this.target as Question98Fragment

                val i = 0
                question.appendDigit(0)
                return
            }
            16 -> {
                val question = this.target as GeneralQuestionFragment

                val i = 0
                question.appendDigit(0)
                return
            }
            else -> {
                // Reached by any kind not listed above, including negatives and values above 16,
                // so any such kind must be paired with a Sudoku target.
                val sudoku = this.target as Sudoku

                val noError = Sudoku.NO_ERROR
                sudoku.playCompletionAnimation()
                return
            }
        }
    }
}
