/*
 * Serves as one click handler for question keypads, a daily quest screen and the Sudoku board, and
 * kind chooses the type target is cast to and the action taken. Most kinds append one fixed digit.
 * Kinds 4 and 15 erase the last character of an answer field. Kind 16 launches a coroutine on a
 * DailyQuestFragment's lifecycle scope. Every other kind treats target as a Sudoku and clears the
 * selected cell. A kind paired with a target of another type fails with ClassCastException when
 * clicked.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.view.View
import android.widget.TextView
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.DailyQuestFragment
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.RewardShowCoroutine
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.jalmenex.puzzlegame.brainmaster.sudoku.Sudoku

class SudokuKeyListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Digits per kind: kinds 0 to 3 send 8, 9, 0 and 1, and kinds 5 to 14 send 2 through 9,
        // then 0 and 1.
        when (this.kind) {
            0 -> {
                val question = this.target as Question68Fragment

                val i = Question68Fragment.DEFAULT_FLAG
                question.appendDigit(8)
                return
            }
            1 -> {
                val question = this.target as QuestionSevenFragment

                val i = QuestionSevenFragment.DEFAULT_INDEX
                question.appendDigit(9)
                return
            }
            2 -> {
                val question = this.target as Question71Fragment

                val i = Question71Fragment.DEFAULT_VALUE
                question.appendDigit(0)
                return
            }
            3 -> {
                val question = this.target as FigureArithmeticQuestionFragment

                val i = FigureArithmeticQuestionFragment.INITIAL_VALUE
                question.appendDigit(1)
                return
            }
            4 -> {
                val question = this.target as Question76Fragment
                val editText = question.answerEditText
                val text = editText.text
                val length = text.length

                // Empty fields are skipped because deleting from -1 to 0 is an invalid range; "38"
                // loses its final character and becomes "3".
                if (length > 0) {
                    val answerText = question.answerEditText.text
                    answerText.delete(length - 1, length)
                }
                return
            }
            5 -> {
                val question = this.target as SumGridQuestionFragment

                val i = SumGridQuestionFragment.NO_VALUE
                question.appendDigit(2)
                return
            }
            6 -> {
                val question = this.target as SheetHostFragment

                val i = SheetHostFragment.DEFAULT_VALUE
                question.appendDigit(3)
                return
            }
            7 -> {
                val question = this.target as Question83Fragment

                val i = Question83Fragment.DEFAULT_COUNT
                question.appendDigit(4)
                return
            }
            8 -> {
                val question = this.target as Question85Fragment

                val i = Question85Fragment.DEFAULT_VALUE
                question.appendDigit(5)
                return
            }
            9 -> {
                val question = this.target as Question87Fragment

                val i = Question87Fragment.DEFAULT_INDEX
                question.appendDigit(6)
                return
            }
            10 -> {
                val question = this.target as Question89Fragment

                val i = Question89Fragment.DEFAULT_FLAG
                question.appendDigit(7)
                return
            }
            11 -> {
                val question = this.target as Question90Fragment

                val i = Question90Fragment.ZERO
                question.appendDigit(8)
                return
            }
            12 -> {
                val question = this.target as Question92Fragment

                val i = Question92Fragment.UNUSED_FLAG
                question.appendDigit(9)
                return
            }
            13 -> {
                val question = this.target as Question94Fragment

                val i = Question94Fragment.UNUSED_ZERO
                question.appendDigit(0)
                return
            }
            14 -> {
                val question = this.target as Question97Fragment

                val i = Question97Fragment.initialValue
                question.appendDigit(1)
                return
            }
            15 -> {
                val question = this.target as Question99Fragment
                // Question99Fragment exposes its field as answerInput rather than answerEditText,
                // but the erase works the same way.
                val editText = question.answerInput
                val text = editText.text
                val length = text.length

                if (length > 0) {
                    val answerText = question.answerInput.text
                    answerText.delete(length - 1, length)
                }
                return
            }
            16 -> {
                val dailyQuest = this.target as DailyQuestFragment

                val i = DailyQuestFragment.ZERO_VALUE
                // lifecycleScope cancels its coroutines when the fragment's lifecycle is
                // destroyed, so the launched work does not outlive the fragment.
                val scope = dailyQuest.lifecycleScope
                // Starts RewardShowCoroutine on the fragment's lifecycle scope.
                scope.launch { RewardShowCoroutine(dailyQuest) }
                return
            }
            else -> {
                // Any kind not listed above, including negatives and values above 16, is handled
                // as the Sudoku erase key.
                val sudoku = this.target as Sudoku

                val noError = Sudoku.NO_ERROR
                val selected = sudoku.selectedIndex
                // Nothing happens unless a cell is selected, where -1 means no selection, and
                // isEditable returns true for that index.
                if (selected != -1 && sudoku.isEditable(selected)) {
                    val cards = sudoku.cardViews
                    val view1 = cards[sudoku.selectedIndex] as TextView?
                    if (view1?.getText().toString() != "") {
                        sudoku.currentValues[sudoku.selectedIndex] = 0
                        // The group refresh and the color reset run after the value is zeroed, so
                        // both see the cleared cell, and the text is cleared last.
                        sudoku.refreshGroupValues()
                        sudoku.resetCardColors(sudoku.selectedIndex)
                        val updatedCards = sudoku.cardViews
                        val view2 = updatedCards[sudoku.selectedIndex] as TextView?
                        view2?.setText("")
                    }
                }
                return
            }
        }
    }
}
