/*
 * Routes a click by a fixed mode. Most modes append one set digit to a given question fragment,
 * and modes 3 and 14 delete the last character of that fragment's answerEditText. Any other mode
 * treats the target as the Sudoku activity and starts SmartCalculationsActivity. Mode and target
 * are set once when the listener is built, and every branch casts target unchecked, so the two
 * must match or the click throws ClassCastException.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.content.Intent
import android.view.View

import com.jalmenex.puzzlegame.brainmaster.smartcalculation.SmartCalculationsActivity
import com.jalmenex.puzzlegame.brainmaster.sudoku.Sudoku

class DigitPadClickListener(private val mode: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            // The digit is fixed per mode and never read from the clicked view, which this
            // listener ignores.
            0 -> (target as Question67Fragment).appendDigit(9)
            1 -> (target as Question69Fragment).appendDigit(0)
            2 -> (target as Question71Fragment).appendDigit(1)
            3 -> {
                val fragment = target as Question73Fragment
                val editable = fragment.answerEditText.text
                val length = editable.length
                // Deletes only when there is text; with "105", delete(2, 3) drops the trailing "5"
                // and leaves "10".
                if (length > 0) editable.delete(length - 1, length)
            }

            4 -> (target as Question77Fragment).appendDigit(2)
            5 -> (target as Question79Fragment).appendDigit(3)
            6 -> (target as Question80Fragment).appendDigit(4)
            7 -> (target as Question82Fragment).appendDigit(5)
            8 -> (target as Question84Fragment).appendDigit(6)
            9 -> (target as NumberPuzzleFragment).appendDigit(7)
            10 -> (target as Question88Fragment).appendDigit(8)
            11 -> (target as NumpadQuestionFragment).appendDigit(9)
            12 -> (target as Question91Fragment).appendDigit(0)
            13 -> (target as Question94Fragment).appendDigit(1)
            14 -> {
                val fragment = target as Question96Fragment
                val editable = fragment.answerEditText.text
                val length = editable.length
                // Same backspace rule as mode 3, applied to Question96Fragment's field.
                if (length > 0) editable.delete(length - 1, length)
            }

            else -> {
                // The explicit intent names the class directly, so no intent resolution is
                // involved, and the Sudoku activity is not finished here and stays beneath the new
                // screen.
                val activity = target as Sudoku
                activity.startActivity(
                    Intent(activity, SmartCalculationsActivity::class.java)
                )
            }
        }
    }
}
