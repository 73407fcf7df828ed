/*
 * Maps a fixed action number to one click effect. The effect is a digit appended on a question
 * fragment, a backspace on Question88Fragment (action 8), closing the QuestionsViewpager activity
 * (action 14), or dismissing a dialog for any other number.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.app.Dialog
import android.view.View

/**
 * target is typed as a context-menu listener because fragments, activities and dialogs all
 * implement that interface. Each branch casts it back, and a wrong pairing throws
 * ClassCastException on click.
 */
class QuestionsClickRouter(val target : View.OnCreateContextMenuListener, val action : Int)
    : View.OnClickListener{
    override fun onClick(p0: View?) {
        when(action){
            0 -> (target as Question72Fragment).appendDigit(4)
            1 -> (target as FigureArithmeticQuestionFragment).appendDigit(5)
            2 -> (target as Question76Fragment).appendDigit(6)
            3 -> (target as NumberPadQuestionFragment).appendDigit(7)
            4 -> (target as SumGridQuestionFragment).appendDigit(8)
            5 -> (target as SheetHostFragment).appendDigit(9)
            6 -> (target as Question83Fragment).appendDigit(0)
            7 -> (target as NumberPuzzleFragment).appendDigit(1)
            8 -> {
                val t = target as Question88Fragment
                val len = t.answerEditText.text.length
                if (len > 0) {
                    t.answerEditText.text.delete(len - 1, len)
                }
            }
            9 -> (target as Question91Fragment).appendDigit(2)
            10 -> (target as SheetHostFragmentAlt).appendDigit(3)
            11 -> (target as Question95Fragment).appendDigit(4)
            12 -> (target as Question97Fragment).appendDigit(5)
            13 -> (target as Question99Fragment).appendDigit(6)
            14 -> (target as QuestionsViewpager).finish()
            else -> (target as Dialog).dismiss()
        }
    }
}
