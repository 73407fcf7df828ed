/*
 * Routes one keypad button's click to one of several question fragments. caseIndex is fixed at
 * construction and picks which fragment type the stored fragment is cast to and which digit is
 * appended. Case 7 erases the last answer character instead. The caller must pass a fragment of
 * the type its index expects, or the cast throws ClassCastException.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.view.View
import androidx.fragment.app.Fragment

class FragmentClickListener2(val caseIndex: Int, val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> (fragment as Question77Fragment).appendDigit(5)
            1 -> (fragment as Question79Fragment).appendDigit(6)
            2 -> (fragment as Question80Fragment).appendDigit(7)
            3 -> (fragment as Question82Fragment).appendDigit(8)
            4 -> (fragment as Question84Fragment).appendDigit(9)
            5 -> (fragment as NumberPuzzleFragment).appendDigit(0)
            6 -> (fragment as Question89Fragment).appendDigit(1)
            7 -> {
                val fragment = fragment as Question90Fragment
                val length = fragment.answerEditText.text.length
                // Guarded so an empty field is left alone; for "42", length 2 gives delete(1, 2),
                // leaving "4".
                if (length > 0) fragment.answerEditText.text.delete(length - 1, length)
            }
            8 -> (fragment as Question94Fragment).appendDigit(2)
            9 -> (fragment as Question96Fragment).appendDigit(3)
            10 -> (fragment as Question98Fragment).appendDigit(4)
            else -> (fragment as GeneralQuestionFragment).appendDigit(4)
        }
    }
}
