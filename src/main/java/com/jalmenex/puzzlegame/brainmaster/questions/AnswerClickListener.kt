/*
 * Maps a keypad button's fixed action code to one edit on a specific question fragment. Each code
 * casts the fragment to its matching type and appends one digit, except code 6, which removes the
 * last character instead. Each listener must therefore be built with a code and fragment that
 * match.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.view.View
import androidx.fragment.app.Fragment

/** Routes keypad clicks to the fragment selected by [action]. */
class AnswerClickListener(
    val action: Int,
    val fragment: Fragment,
) : View.OnClickListener {

    /**
     * Example: action 3 with a Question79Fragment appends 9. Any code above 12 reaches the else
     * branch and appends 7 on a GeneralQuestionFragment. A mismatched fragment type throws
     * ClassCastException at click time.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> (fragment as Question73Fragment).apply { appendDigit(6) }
            1 -> (fragment as Question75Fragment).apply { appendDigit(7) }
            2 -> (fragment as Question77Fragment).apply { appendDigit(8) }
            3 -> (fragment as Question79Fragment).apply { appendDigit(9) }
            4 -> (fragment as Question80Fragment).apply { appendDigit(0) }
            5 -> (fragment as Question83Fragment).apply { appendDigit(1) }
            6 -> (fragment as Question85Fragment).run {
                // The length check stops delete from running on an empty field, so backspace on
                // empty input does nothing.
                val len = answerInput.text.length
                if (len > 0) answerInput.text.delete(len - 1, len)
            }
            7 -> (fragment as Question89Fragment).apply { appendDigit(2) }
            8 -> (fragment as Question90Fragment).apply { appendDigit(3) }
            9 -> (fragment as Question92Fragment).apply { appendDigit(4) }
            10 -> (fragment as Question94Fragment).apply { appendDigit(5) }
            11 -> (fragment as Question96Fragment).apply { appendDigit(6) }
            12 -> (fragment as Question98Fragment).apply { appendDigit(7) }
            else -> (fragment as GeneralQuestionFragment).apply { appendDigit(7) }
        }
    }
}
