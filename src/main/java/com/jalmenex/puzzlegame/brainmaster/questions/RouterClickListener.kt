/*
 * Maps a button index to one action on a given owner object. The owner is cast to the type that
 * index needs. Most indices append a fixed digit through appendDigit; for example, index 5 appends
 * 2 on a Question79Fragment. Index 4 removes the last character of answerEditText. Index 14
 * dismisses the bottom sheet and opens SmartCalculationsActivity, and any other index does
 * nothing. The owner passed in must match the index's type, or the cast throws ClassCastException
 * on click.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.content.Intent
import android.view.View
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.SmartCalculationsActivity

/**
 * which and owner are fixed at construction, so each button needs its own listener instance.
 */
class RouterClickListener(val which: Int, val owner: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // Keypad digits, backspace and the smart-calculation shortcut
        when(which){
            0 -> (owner as Question70Fragment).run {
                appendDigit(8)
            }
            1 -> (owner as Question72Fragment).run {
                appendDigit(9)
            }
            2 -> (owner as FigureArithmeticQuestionFragment).run {
                appendDigit(0)
            }
            3 -> (owner as Question77Fragment).run {
                appendDigit(1)
            }
            4 -> (owner as Question79Fragment).run {
                // The length check skips empty text, since delete(-1, 0) would be an invalid
                // range; for example, "123" becomes "12".
                val textLen = answerEditText.text.length
                if (textLen > 0) {
                    answerEditText.text.delete(textLen - 1, textLen)
                }
            }
            5 -> (owner as Question82Fragment).run {
                appendDigit(2)
            }
            6 -> (owner as Question84Fragment).run {
                appendDigit(3)
            }
            7 -> (owner as NumberPuzzleFragment).run {
                appendDigit(4)
            }
            8 -> (owner as Question88Fragment).run {
                appendDigit(5)
            }
            9 -> (owner as NumpadQuestionFragment).run {
                appendDigit(6)
            }
            10-> (owner as Question91Fragment).run {
                appendDigit(7)
            }
            11-> (owner as SheetHostFragmentAlt).run {
                appendDigit(8)
            }
            12-> (owner as Question95Fragment).run {
                appendDigit(9)
            }

            13-> (owner as Question97Fragment).run {
                appendDigit(0)
            }
            14-> (owner as QuestionsViewpager).run {
                // The sheet is closed first so it is not left open behind the new activity.
                bottomSheetDialog.dismiss()
                startActivity(
                    Intent(
                        applicationContext,
                        SmartCalculationsActivity::class.java
                    )
                )
            }
            else -> {}
        }
    }
}
