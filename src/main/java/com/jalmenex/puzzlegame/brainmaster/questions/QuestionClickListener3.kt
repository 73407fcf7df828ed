/*
 * Turns a keypad press into an edit of one question fragment's answer field, chosen by the action
 * code given at construction. Codes 0 to 5 and 7 to 10 append a digit, and code 6 deletes the last
 * character. Any other code appends 5 on a GeneralQuestionFragment.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.view.View
import androidx.fragment.app.Fragment

/** Routes keypad clicks to the fragment selected by [action]. */
class QuestionClickListener3(
    val action: Int,
    val fragment: Fragment,
) : View.OnClickListener {

    /**
     * Each branch casts the fragment, so a code paired with a different fragment type throws
     * ClassCastException on click. Example: code 4 with a Question84Fragment appends 0.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> (fragment as Question77Fragment).apply { appendDigit(6) }
            1 -> (fragment as Question79Fragment).apply { appendDigit(7) }
            2 -> (fragment as Question80Fragment).apply { appendDigit(8) }
            3 -> (fragment as Question82Fragment).apply { appendDigit(9) }
            4 -> (fragment as Question84Fragment).apply { appendDigit(0) }
            5 -> (fragment as Question87Fragment).apply { appendDigit(1) }
            6 -> (fragment as Question89Fragment).run {
                val len = answerEditText.text.length
                // Deleting only when the length is above zero avoids an out-of-range delete on an
                // empty field.
                if (len > 0) answerEditText.text.delete(len - 1, len)
            }
            7 -> (fragment as Question92Fragment).apply { appendDigit(2) }
            8 -> (fragment as Question94Fragment).apply { appendDigit(3) }
            9 -> (fragment as Question96Fragment).apply { appendDigit(4) }
            10 -> (fragment as Question98Fragment).apply { appendDigit(5) }
            else -> (fragment as GeneralQuestionFragment).apply { appendDigit(5) }
        }
    }
}
