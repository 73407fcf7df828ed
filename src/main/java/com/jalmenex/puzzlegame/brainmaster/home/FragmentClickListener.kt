/*
 * Routes taps from the puzzle screens' on-screen keypads, and from one button in GamesFragment, to
 * the right fragment. The integer code fixed at construction chooses both the target class and the
 * action. Most codes cast the fragment to one question screen and call its appendDigit with a
 * fixed digit, three act as a delete key on that screen's answerEditText, and code 0 starts the
 * TicToc activity. The cast happens at tap time, so pairing a code with the wrong fragment type
 * fails only then, with a ClassCastException.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import com.jalmenex.puzzlegame.brainmaster.questions.AnswerInputScreenA
import com.jalmenex.puzzlegame.brainmaster.questions.Question14Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question20Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question23Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question26Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question31Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question33Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question35Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question37Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question39Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question3Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question40Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question42Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question44Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question47Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question49Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question52Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question54Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question56Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question58Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question61Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question63Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question66Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question68Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question6Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question70Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question72Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question100Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.TriangleQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.TicToc

/**
 * code should be one of the companion constants matching the fragment given; any value outside 0
 * to 28 falls into the else branch and acts as the Question72Fragment delete key.
 */
class FragmentClickListener(private val code: Int, private val fragment: Fragment) : View.OnClickListener {

    /**
     * Constant names do not follow the question numbers they serve, e.g. CODE_Q1 targets
     * Question100Fragment. Appended digits run 8, 9, 0, 1, 0, 1 and then the cycle 2 to 9, 0, 1
     * twice, with delete keys at codes 7 and 18 and in the else branch.
     */
    companion object {
        private const val CODE_GAMES = 0
        private const val CODE_Q1 = 1
        private const val CODE_Q2 = 2
        private const val CODE_Q3 = 3
        private const val CODE_A1 = 4
        private const val CODE_Q4 = 5
        private const val CODE_Q5 = 6
        private const val CODE_Q6 = 7
        private const val CODE_Q7 = 8
        private const val CODE_Q8 = 9
        private const val CODE_Q9 = 10
        private const val CODE_Q10 = 11
        private const val CODE_Q11 = 12
        private const val CODE_Q12 = 13
        private const val CODE_Q13 = 14
        private const val CODE_Q14 = 15
        private const val CODE_Q15 = 16
        private const val CODE_Q16 = 17
        private const val CODE_Q17 = 18
        private const val CODE_Q18 = 19
        private const val CODE_Q19 = 20
        private const val CODE_Q20 = 21
        private const val CODE_Q21 = 22
        private const val CODE_Q22 = 23
        private const val CODE_Q23 = 24
        private const val CODE_Q24 = 25
        private const val CODE_Q25 = 26
        private const val CODE_Q26 = 27
        /**
         * Despite its name this is an ordinary digit code; the actual fallback is the else branch.
         */
        private const val CODE_DEFAULT = 28
    }

    /**
     * The answer text lives in the fragment, so this listener keeps no state of its own beyond the
     * code and the fragment.
     */
    override fun onClick(v: View) {
        when (code) {
            CODE_GAMES -> {
                val frag = fragment as GamesFragment
                // mContext from GamesFragment supplies the package for the explicit intent, and
                // the activity is started from the fragment itself.
                val intent = Intent(frag.mContext, TicToc::class.java)
                frag.startActivity(intent)
            }
            CODE_Q1 -> {
                // The cast runs on every tap, so a listener built with CODE_Q1 must be given a
                // Question100Fragment or the tap throws.
                val frag = fragment as Question100Fragment
                frag.appendDigit(8)
            }
            CODE_Q2 -> {
                val frag = fragment as TriangleQuestionFragment
                frag.appendDigit(9)
            }
            CODE_Q3 -> {
                val frag = fragment as Question14Fragment
                frag.appendDigit(0)
            }
            CODE_A1 -> {
                val frag = fragment as AnswerInputScreenA
                frag.appendDigit(1)
            }
            CODE_Q4 -> {
                val frag = fragment as Question20Fragment
                frag.appendDigit(0)
            }
            CODE_Q5 -> {
                val frag = fragment as Question23Fragment
                frag.appendDigit(1)
            }
            CODE_Q6 -> {
                val frag = fragment as Question26Fragment
                // Delete key: with text "123" the length is 3 and the range 2 to 3 is removed,
                // leaving "12"; the length check skips empty text, where the range would start at
                // -1.
                val length = frag.answerEditText.getText().length
                if (length > 0) {
                    frag.answerEditText.getText().delete(length - 1, length)
                }
            }
            // Digits resume at 2 after the delete code and rise by one per code up to 9 on
            // Question42Fragment.
            CODE_Q7 -> {
                val frag = fragment as Question3Fragment
                frag.appendDigit(2)
            }
            CODE_Q8 -> {
                val frag = fragment as Question31Fragment
                frag.appendDigit(3)
            }
            CODE_Q9 -> {
                val frag = fragment as Question33Fragment
                frag.appendDigit(4)
            }
            CODE_Q10 -> {
                val frag = fragment as Question35Fragment
                frag.appendDigit(5)
            }
            CODE_Q11 -> {
                val frag = fragment as Question37Fragment
                frag.appendDigit(6)
            }
            CODE_Q12 -> {
                val frag = fragment as Question39Fragment
                frag.appendDigit(7)
            }
            CODE_Q13 -> {
                val frag = fragment as Question40Fragment
                frag.appendDigit(8)
            }
            CODE_Q14 -> {
                val frag = fragment as Question42Fragment
                frag.appendDigit(9)
            }
            CODE_Q15 -> {
                val frag = fragment as Question44Fragment
                frag.appendDigit(0)
            }
            CODE_Q16 -> {
                val frag = fragment as Question47Fragment
                frag.appendDigit(1)
            }
            CODE_Q17 -> {
                // Same delete-last-character step as code 7, here for Question49Fragment.
                val frag = fragment as Question49Fragment
                val length = frag.answerEditText.getText().length
                if (length > 0) {
                    frag.answerEditText.getText().delete(length - 1, length)
                }
            }
            CODE_Q18 -> {
                val frag = fragment as Question52Fragment
                frag.appendDigit(2)
            }
            CODE_Q19 -> {
                val frag = fragment as Question54Fragment
                frag.appendDigit(3)
            }
            CODE_Q20 -> {
                val frag = fragment as Question56Fragment
                frag.appendDigit(4)
            }
            CODE_Q21 -> {
                val frag = fragment as Question58Fragment
                frag.appendDigit(5)
            }
            CODE_Q22 -> {
                val frag = fragment as Question6Fragment
                frag.appendDigit(6)
            }
            CODE_Q23 -> {
                val frag = fragment as Question61Fragment
                frag.appendDigit(7)
            }
            CODE_Q24 -> {
                val frag = fragment as Question63Fragment
                frag.appendDigit(8)
            }
            CODE_Q25 -> {
                val frag = fragment as Question66Fragment
                frag.appendDigit(9)
            }
            CODE_Q26 -> {
                val frag = fragment as Question68Fragment
                frag.appendDigit(0)
            }
            CODE_DEFAULT -> {
                // Code 28 is an ordinary digit key that appends 1 for Question70Fragment.
                val frag = fragment as Question70Fragment
                frag.appendDigit(1)
            }
            else -> {
                // Every code not matched above, including negatives and values past 28, lands here
                // and deletes the last character of Question72Fragment's answer.
                val frag = fragment as Question72Fragment
                val length = frag.answerEditText.getText().length
                if (length > 0) {
                    frag.answerEditText.getText().delete(length - 1, length)
                }
            }
        }
    }
}
