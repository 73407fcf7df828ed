/*
 * Dispatches a click by caseIndex: most cases cast target to a specific question fragment and
 * append a digit, case 8 trims the last answer character, and any index above 11 dismisses target
 * as a Dialog.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.app.Dialog
import android.view.View

/**
 * target is typed as View.OnCreateContextMenuListener because Fragment and Dialog both implement
 * it, so one field can hold either kind and each branch casts it back.
 */
class IndexedDialogClickListener(val target: View.OnCreateContextMenuListener, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> (target as Question77Fragment).appendDigit(4)
            1 -> (target as Question79Fragment).appendDigit(5)
            2 -> (target as Question80Fragment).appendDigit(6)
            3 -> (target as Question82Fragment).appendDigit(7)
            4 -> (target as Question84Fragment).appendDigit(8)
            5 -> (target as NumberPuzzleFragment).appendDigit(9)
            6 -> (target as Question88Fragment).appendDigit(0)
            7 -> (target as Question90Fragment).appendDigit(1)
            8 -> {
                val fragment = target as Question92Fragment
                val length = fragment.answerEditText.text.length
                if (length > 0) fragment.answerEditText.text.delete(length - 1, length)
            }
            9 -> (target as Question96Fragment).appendDigit(2)
            10 -> (target as Question98Fragment).appendDigit(3)
            11 -> (target as GeneralQuestionFragment).appendDigit(3)
            else -> (target as Dialog).dismiss()
        }
    }
}
