/*
 * A second click listener keyed by an integer code, shaped like `ClickDispatcher` but with its own
 * table. Most codes cast `target` to one screen type and append a fixed digit, codes 11 and 22
 * erase the last character of that screen's `answerEditText`, and code 0 may start a coroutine on
 * `Home`. For the same code, the screen and digit usually differ from `ClickDispatcher`, so codes
 * cannot be swapped between the two classes. The object keeps no state beyond its two
 * construction-time fields, and each click is handled on its own. A mismatch between code and
 * target shows up only as a failed cast during `onClick`.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.view.View
import com.jalmenex.puzzlegame.brainmaster.questions.AnswerInputScreenD
import com.jalmenex.puzzlegame.brainmaster.questions.AnswerInputScreenA
import com.jalmenex.puzzlegame.brainmaster.questions.MultiplicationQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.OppositeSumFragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question13Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question15Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question2Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question23Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question26Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question30Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question34Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question36Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question38Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question41Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question43Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question47Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question49Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question51Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question53Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question59Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question60Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question62Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question64Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question67Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question69Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragmentE
import com.jalmenex.puzzlegame.brainmaster.questions.SeriesQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.SequenceQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.SolutionQuestionFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * `kind` and `target` are set once and read on every click. Nothing checks at construction that
 * `target` has the type the chosen branch casts to.
 */
class ClickRouter(@JvmField val kind: Int, @JvmField val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        // Where both listeners cover the same screen, the digit here is usually one higher. For
        // example, `SequenceQuestionFragment` gets 5 here for code 1 but 4 from `ClickDispatcher`.
        // Code 10 even targets a different screen type in each listener.
        when (kind) {
            0 -> {
                val thisRef = target as Home
                // The coroutine starts only while `currentFragment` equals 2; any other value
                // makes the click a no-op.
                if (thisRef.currentFragment == 2) {
                    // `lifecycleScope` ties the launched work to `Home`'s lifecycle, so the work
                    // is cancelled when that lifecycle is destroyed rather than outliving the
                    // screen.
                    val scope = thisRef.lifecycleScope
                    // BottomNavSetupCoroutine runs in Home's lifecycle scope.
                    scope.launch { BottomNavSetupCoroutine(thisRef).invoke(this) }
                }
            }
            1 -> {
                val thisRef = target as SequenceQuestionFragment
                thisRef.appendDigit(5)
            }
            2 -> {
                val thisRef = target as QuestionFragmentE
                thisRef.appendDigit(6)
            }
            3 -> {
                val thisRef = target as Question13Fragment
                thisRef.appendDigit(7)
            }
            4 -> {
                val thisRef = target as Question15Fragment
                thisRef.appendDigit(8)
            }
            5 -> {
                val thisRef = target as AnswerInputScreenA
                thisRef.appendDigit(9)
            }
            6 -> {
                val thisRef = target as Question2Fragment
                thisRef.appendDigit(8)
            }
            7 -> {
                val thisRef = target as SeriesQuestionFragment
                thisRef.appendDigit(8)
            }
            8 -> {
                val thisRef = target as Question23Fragment
                thisRef.appendDigit(9)
            }
            9 -> {
                val thisRef = target as Question26Fragment
                thisRef.appendDigit(0)
            }
            10 -> {
                val thisRef = target as OppositeSumFragment
                thisRef.appendDigit(1)
            }
            11 -> {
                val thisRef = target as Question30Fragment
                // Backspace: text "45" has length 2, so `delete(1, 2)` leaves "4". With empty
                // text, the guard prevents `delete(-1, 0)` and nothing changes.
                val length = thisRef.answerEditText.text.length
                if (length > 0) {
                    thisRef.answerEditText.text.delete((length - 1), length)
                }
            }
            12 -> {
                val thisRef = target as Question34Fragment
                thisRef.appendDigit(2)
            }
            13 -> {
                val thisRef = target as Question36Fragment
                thisRef.appendDigit(3)
            }
            14 -> {
                val thisRef = target as Question38Fragment
                thisRef.appendDigit(4)
            }
            15 -> {
                val thisRef = target as MultiplicationQuestionFragment
                thisRef.appendDigit(5)
            }
            16 -> {
                val thisRef = target as Question41Fragment
                thisRef.appendDigit(6)
            }
            17 -> {
                val thisRef = target as Question43Fragment
                thisRef.appendDigit(7)
            }
            18 -> {
                val thisRef = target as AnswerInputScreenD
                thisRef.appendDigit(8)
            }
            19 -> {
                val thisRef = target as Question47Fragment
                thisRef.appendDigit(9)
            }
            20 -> {
                val thisRef = target as Question49Fragment
                thisRef.appendDigit(0)
            }
            21 -> {
                val thisRef = target as Question51Fragment
                thisRef.appendDigit(1)
            }
            22 -> {
                val thisRef = target as Question53Fragment
                // Same backspace logic as code 11, applied to `Question53Fragment`.
                val length = thisRef.answerEditText.text.length
                if (length > 0) {
                    thisRef.answerEditText.text.delete((length - 1), length)
                }
            }
            23 -> {
                // Only this listener reaches `SolutionQuestionFragment`; code 23 in
                // `ClickDispatcher` performs a backspace on a different screen.
                val thisRef = target as SolutionQuestionFragment
                thisRef.appendDigit(2)
            }
            24 -> {
                val thisRef = target as Question59Fragment
                thisRef.appendDigit(3)
            }
            25 -> {
                val thisRef = target as Question60Fragment
                thisRef.appendDigit(4)
            }
            26 -> {
                val thisRef = target as Question62Fragment
                thisRef.appendDigit(5)
            }
            27 -> {
                val thisRef = target as Question64Fragment
                thisRef.appendDigit(6)
            }
            28 -> {
                val thisRef = target as Question67Fragment
                thisRef.appendDigit(7)
            }
            else -> {
                // Every code outside 0 through 28, negatives included, falls through to this
                // branch and appends 8 to `Question69Fragment`.
                val thisRef = target as Question69Fragment
                thisRef.appendDigit(8)
            }
        }
    }
}
