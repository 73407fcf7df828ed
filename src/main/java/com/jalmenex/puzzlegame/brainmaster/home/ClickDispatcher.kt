/*
 * Routes a button click to one of many screens using an integer code chosen when the listener is
 * built. The code decides which type `target` is cast to and what is done to it. Most codes append
 * one fixed digit through the screen's `appendDigit`, codes 12 and 23 erase the last character of
 * the screen's `answerEditText`, and code 0 dismisses the bottom sheet dialog on `Home`. The
 * listener keeps no state beyond its two fields, so every click repeats the same action. Each code
 * must be paired with a target of the matching type, because nothing checks this until the cast
 * runs inside `onClick`.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.view.View
import com.jalmenex.puzzlegame.brainmaster.questions.AnswerInputScreenA
import com.jalmenex.puzzlegame.brainmaster.questions.AnswerInputScreenD
import com.jalmenex.puzzlegame.brainmaster.questions.MultiplicationQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question13Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question15Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question28Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question2Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question23Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question26Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question30Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question36Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question38Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question41Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question43Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question47Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question49Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question50Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question53Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question55Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question59Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question60Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question62Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question64Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question67Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question69Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragmentE
import com.jalmenex.puzzlegame.brainmaster.questions.SeriesQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.SequenceQuestionFragment

/**
 * `kind` selects the branch and `target` is the object that branch acts on. Both are fixed at
 * construction and exposed as plain Java fields. A null `target`, or one of a different type than
 * the branch expects, makes the cast throw on click rather than when the listener is created.
 */
class ClickDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        // Codes are not ordered by digit: code 1 appends 4 and code 10 appends 0. The digit for a
        // code must be read from its branch, not worked out from the code.
        when (kind) {
            0 -> {
                val thisRef = target as Home
                // This is the only branch that acts on `Home` rather than on a question screen,
                // and it touches no answer field.
                thisRef.bottomSheetDialog.dismiss()
            }
            1 -> {
                val thisRef = target as SequenceQuestionFragment
                thisRef.appendDigit(4)
            }
            2 -> {
                val thisRef = target as QuestionFragmentE
                thisRef.appendDigit(5)
            }
            3 -> {
                val thisRef = target as Question13Fragment
                thisRef.appendDigit(6)
            }
            4 -> {
                val thisRef = target as Question15Fragment
                thisRef.appendDigit(7)
            }
            5 -> {
                val thisRef = target as AnswerInputScreenA
                thisRef.appendDigit(8)
            }
            6 -> {
                val thisRef = target as Question2Fragment
                thisRef.appendDigit(7)
            }
            7 -> {
                val thisRef = target as SeriesQuestionFragment
                thisRef.appendDigit(7)
            }
            8 -> {
                val thisRef = target as Question23Fragment
                thisRef.appendDigit(8)
            }
            9 -> {
                val thisRef = target as Question26Fragment
                thisRef.appendDigit(9)
            }
            10 -> {
                val thisRef = target as Question28Fragment
                thisRef.appendDigit(0)
            }
            11 -> {
                val thisRef = target as Question30Fragment
                thisRef.appendDigit(1)
            }
            12 -> {
                val thisRef = target as QuestionFragment
                // Backspace: for text "123" the length is 3, so `delete(2, 3)` leaves "12". The
                // guard skips empty text, where the range would become `delete(-1, 0)`.
                val length = thisRef.answerEditText.text.length
                if (length > 0) {
                    thisRef.answerEditText.text.delete((length - 1), length)
                }
            }
            13 -> {
                val thisRef = target as Question36Fragment
                thisRef.appendDigit(2)
            }
            14 -> {
                val thisRef = target as Question38Fragment
                thisRef.appendDigit(3)
            }
            15 -> {
                val thisRef = target as MultiplicationQuestionFragment
                thisRef.appendDigit(4)
            }
            16 -> {
                val thisRef = target as Question41Fragment
                thisRef.appendDigit(5)
            }
            17 -> {
                val thisRef = target as Question43Fragment
                thisRef.appendDigit(6)
            }
            18 -> {
                val thisRef = target as AnswerInputScreenD
                thisRef.appendDigit(7)
            }
            19 -> {
                val thisRef = target as Question47Fragment
                thisRef.appendDigit(8)
            }
            20 -> {
                val thisRef = target as Question49Fragment
                thisRef.appendDigit(9)
            }
            21 -> {
                val thisRef = target as Question50Fragment
                thisRef.appendDigit(0)
            }
            22 -> {
                val thisRef = target as Question53Fragment
                thisRef.appendDigit(1)
            }
            23 -> {
                val thisRef = target as Question55Fragment
                // Same backspace as code 12, applied to `Question55Fragment` instead of
                // `QuestionFragment`.
                val length = thisRef.answerEditText.text.length
                if (length > 0) {
                    thisRef.answerEditText.text.delete((length - 1), length)
                }
            }
            24 -> {
                val thisRef = target as Question59Fragment
                thisRef.appendDigit(2)
            }
            25 -> {
                val thisRef = target as Question60Fragment
                thisRef.appendDigit(3)
            }
            26 -> {
                val thisRef = target as Question62Fragment
                thisRef.appendDigit(4)
            }
            27 -> {
                val thisRef = target as Question64Fragment
                thisRef.appendDigit(5)
            }
            28 -> {
                val thisRef = target as Question67Fragment
                thisRef.appendDigit(6)
            }
            else -> {
                // Any code not listed above lands here, including negatives and values above 28. A
                // mistyped code therefore targets `Question69Fragment` and fails only if `target`
                // is of another type.
                val thisRef = target as Question69Fragment
                thisRef.appendDigit(7)
            }
        }
    }
}
