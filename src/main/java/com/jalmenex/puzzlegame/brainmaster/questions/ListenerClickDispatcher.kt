/*
 * Turns a click into one keypad action on one question screen, chosen by the action number given
 * at construction. Actions 0–6 and 8–11 append a fixed digit, action 7 erases the last character,
 * and any other number dismisses a dialog.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.app.Dialog
import android.view.View

class ListenerClickDispatcher(val target : View.OnCreateContextMenuListener, val action : Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (action){
            0 -> (target as Question76Fragment).appendDigit(5)
            1 -> (target as NumberPadQuestionFragment).appendDigit(6)
            2 -> (target as SumGridQuestionFragment).appendDigit(7)
            3 -> (target as SheetHostFragment).appendDigit(8)
            4 -> (target as Question83Fragment).appendDigit(9)
            5 -> (target as Question85Fragment).appendDigit(0)
            6 -> (target as Question88Fragment).appendDigit(1)
            7 -> {
                val t = target as NumpadQuestionFragment
                val len = t.answerEditText.text.length
                // Empty input is left alone, which keeps delete() from getting the range -1..0.
                // For "123" the range 2..3 is removed, leaving "12".
                if (len > 0) {
                    t.answerEditText.text.delete(len - 1, len)
                }
            }
            8 -> (target as SheetHostFragmentAlt).appendDigit(2)
            9 -> (target as Question95Fragment).appendDigit(3)
            10 -> (target as Question97Fragment).appendDigit(4)
            11 -> (target as Question99Fragment).appendDigit(5)
            else -> (target as Dialog).dismiss()
        }
    }
}
