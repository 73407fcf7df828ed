/*
 * Dispatches one click by an integer action code to one of three kinds of target held in a single
 * field. The target can be a question fragment, whose answer field gets a digit or a backspace, a
 * Dialog that is dismissed, or the Sudoku activity, which opens the offerwall screen. The field is
 * typed as View.OnCreateContextMenuListener, which fragments, dialogs and activities all
 * implement, so any of them can be stored there. The cast inside each branch relies on the caller
 * pairing the code with the right type.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.jalmenex.puzzlegame.brainmaster.OfferwallActivity
import com.jalmenex.puzzlegame.brainmaster.sudoku.Sudoku

/** Routes clicks to the fragment, dialog or activity selected by [action]. */
class ButtonRouterClickListener(
    val listener: View.OnCreateContextMenuListener,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> (listener as QuestionSevenFragment).apply { appendDigit(1) }
            // Codes 1 and 12 act as backspace and drop the final character of answerEditText. They
            // skip the delete when the field is empty.
            1 -> (listener as Question71Fragment).run {
                val len = answerEditText.text.length
                if (len > 0) answerEditText.text.delete(len - 1, len)
            }
            2 -> (listener as Question75Fragment).apply { appendDigit(2) }
            3 -> (listener as Question77Fragment).apply { appendDigit(3) }
            4 -> (listener as Question79Fragment).apply { appendDigit(4) }
            5 -> (listener as Question80Fragment).apply { appendDigit(5) }
            6 -> (listener as Question82Fragment).apply { appendDigit(6) }
            7 -> (listener as Question84Fragment).apply { appendDigit(7) }
            8 -> (listener as NumberPuzzleFragment).apply { appendDigit(8) }
            9 -> (listener as Question88Fragment).apply { appendDigit(9) }
            10 -> (listener as NumpadQuestionFragment).apply { appendDigit(0) }
            11 -> (listener as Question92Fragment).apply { appendDigit(1) }
            12 -> (listener as Question94Fragment).run {
                val len = answerEditText.text.length
                if (len > 0) answerEditText.text.delete(len - 1, len)
            }
            13 -> (listener as Question98Fragment).apply { appendDigit(2) }
            14 -> (listener as GeneralQuestionFragment).apply { appendDigit(2) }
            // Code 15 only dismisses the dialog.
            15 -> (listener as Dialog).dismiss()
            else -> (listener as Sudoku).run {
                startActivity(Intent(this, OfferwallActivity::class.java))
            }
        }
    }
}
