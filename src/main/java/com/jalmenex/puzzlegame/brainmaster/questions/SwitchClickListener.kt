/*
 * Routes a click to an action chosen by the which index. Before the action runs, owner is cast to
 * the fragment or activity type that index expects. Indices 0–14, except 4, append a fixed digit
 * through appendDigit; for example, index 0 appends 8 on a Question67Fragment. Indices 4, 15 and
 * 16 each delete the last character, on answerInput, answerEditText or binding.writeAnswerTextview
 * respectively. Every other index, negatives included, treats owner as a Sudoku and opens
 * StoreActivity. A mismatched owner type makes the cast throw ClassCastException on click.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.content.Intent
import android.view.View
import com.jalmenex.puzzlegame.brainmaster.store.StoreActivity
import com.jalmenex.puzzlegame.brainmaster.sudoku.Sudoku

/**
 * The index and owner are set once per instance, so each button is wired with its own listener.
 */
class SwitchClickListener(val which: Int, val owner: Any) : View.OnClickListener {
    override fun onClick(view: View){
            when(which){
                0 -> (owner as Question67Fragment).run {
                    appendDigit(8)
                }
                1-> (owner as Question69Fragment).run {
                    appendDigit(9)
                }
                2 -> (owner as Question70Fragment).run {
                    appendDigit(0)
                }
                3 -> (owner as Question73Fragment).run {
                    appendDigit(1)
                }
                4 -> (owner as Question75Fragment).run {
                    // The delete runs only on non-empty text; for example, "45" becomes "4", and
                    // an empty field is left as is.
                    val textLength = answerInput.text.length
                    if (textLength > 0) {
                        answerInput.text.delete(textLength - 1, textLength)
                    }
                }
                5 -> (owner as Question79Fragment).run {
                    appendDigit(2)
                }
                6 -> (owner as Question80Fragment).run {
                    appendDigit(3)
                }
                7 -> (owner as Question82Fragment).run {
                    appendDigit(4)
                }
                8 -> (owner as Question84Fragment).run {
                    appendDigit(5)
                }
                9 -> (owner as NumberPuzzleFragment).run {
                    appendDigit(6)
                }
                10 -> (owner as Question88Fragment).run {
                    appendDigit(7)
                }
                11 -> (owner as NumpadQuestionFragment).run {
                    appendDigit(8)
                }
                12 -> (owner as Question91Fragment).run {
                    appendDigit(9)
                }
                13 -> (owner as SheetHostFragmentAlt).run {
                    appendDigit(0)
                }
                14 -> (owner as Question96Fragment).run {
                    appendDigit(1)
                }
                15 -> (owner as Question98Fragment).run {
                    val textLength = answerEditText.text.length
                    if (textLength > 0) {
                        answerEditText.text.delete(textLength - 1, textLength)
                    }
                }
                16-> (owner as GeneralQuestionFragment).run {
                    // This works on the bound view's text directly, not on a field of the
                    // fragment, unlike the other backspace cases.
                    val textLength = binding.writeAnswerTextview.text.length
                    if (textLength > 0) {
                        binding.writeAnswerTextview.text.delete(textLength - 1, textLength)
                    }
                }
                else -> (owner as Sudoku).run {
                    // The Sudoku activity itself is the Intent's context, so StoreActivity opens
                    // on top of it.
                    startActivity(Intent(this, StoreActivity::class.java))
                }
            }
        }
}
