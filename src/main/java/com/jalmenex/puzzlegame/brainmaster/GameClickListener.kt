/*
 * Sends clicks from many screens through one listener class: the type given at construction picks
 * a branch, target is cast to the class that branch expects, and the branch acts on it. Branch 0
 * opens the IronSource offerwall, and branches 14 and 25 work as backspace on a fragment's
 * answerEditText. The remaining branches push one fixed digit into a question fragment through its
 * appendDigit. An instance keeps no state beyond its two fields, so a given type and target pair
 * always produces the same action.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.util.Log
import android.view.View
import android.widget.Toast
import com.jalmenex.puzzlegame.brainmaster.questions.AnswerInputScreenA
import com.jalmenex.puzzlegame.brainmaster.questions.Question13Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question15Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question23Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question28Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question2Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question36Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question38Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question41Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question43Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question49Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question54Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question59Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question60Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question64Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragmentE
import com.jalmenex.puzzlegame.brainmaster.questions.SeriesQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question56Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question69Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question26Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question50Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question3Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question31Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question52Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question33Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question67Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.AnswerInputScreenD
import com.jalmenex.puzzlegame.brainmaster.questions.Question47Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question70Fragment
import com.ironsource.mediationsdk.IronSource

/**
 * type selects one fixed action and target must be the matching class, or the cast throws
 * ClassCastException on click. Types above 28 and negative types all go to the
 * Question70Fragment branch.
 */
class GameClickListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick (view : View) {
        // Each digit is fixed per type, not per button label. For example, type 9 on a
        // Question28Fragment appends 7, and types 1 and 15 both append 2 to their own fragments.
        when (type) {
            0 -> {
                // The cast runs before IronSource is queried, so a wrong target fails at once; the
                // activity is used only as the Toast context.
                val offerwallActivity = target as OfferwallActivity
                // showOfferwall is called only after isOfferwallAvailable reports true; otherwise
                // the user sees a Toast instead.
                if (IronSource.isOfferwallAvailable()) {
                    Log.d("OfferWall", "true")
                    IronSource.showOfferwall()
                } else {
                    Log.d("OfferWall", "false")
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(offerwallActivity, "Offerwall is not ready.", 1).show()
                }
            }
            1 -> (target as QuestionFragmentE).appendDigit(2)
            2 -> (target as Question13Fragment).appendDigit(3)
            3 -> (target as Question15Fragment).appendDigit(4)
            4 -> (target as AnswerInputScreenA).appendDigit(5)
            5 -> (target as Question2Fragment).appendDigit(4)
            6 -> (target as SeriesQuestionFragment).appendDigit(4)
            7 -> (target as Question23Fragment).appendDigit(5)
            8 -> (target as Question26Fragment).appendDigit(6)
            9 -> (target as Question28Fragment).appendDigit(7)
            10 -> (target as Question3Fragment).appendDigit(8)
            11 -> (target as Question31Fragment).appendDigit(9)
            12 -> (target as Question33Fragment).appendDigit(0)
            13 -> (target as Question36Fragment).appendDigit(1)
            14 -> {
                val questionFragment38 = target as Question38Fragment
                // Backspace reads the length from the live Editable. On an empty field nothing is
                // deleted, because delete(length - 1, length) with length 0 would pass a start of
                // -1 and throw.
                val length = questionFragment38.answerEditText.text.length
                if (length > 0) {
                    // Removes only the last character, so "123" becomes "12".
                    questionFragment38.answerEditText.text.delete(length - 1, length)
                }
            }
            15 -> (target as Question41Fragment).appendDigit(2)
            16 -> (target as Question43Fragment).appendDigit(3)
            17 -> (target as AnswerInputScreenD).appendDigit(4)
            18 -> (target as Question47Fragment).appendDigit(5)
            19 -> (target as Question49Fragment).appendDigit(6)
            20 -> (target as Question50Fragment).appendDigit(7)
            21 -> (target as Question52Fragment).appendDigit(8)
            22 -> (target as Question54Fragment).appendDigit(9)
            23 -> (target as Question56Fragment).appendDigit(0)
            24 -> (target as Question59Fragment).appendDigit(1)
            25 -> {
                val questionFragment60 = target as Question60Fragment
                // Same backspace as type 14, applied to Question60Fragment's answerEditText.
                val length = questionFragment60.answerEditText.text.length
                if (length > 0) {
                    questionFragment60.answerEditText.text.delete(length - 1, length)
                }
            }
            26 -> (target as Question64Fragment).appendDigit(2)
            27 -> (target as Question67Fragment).appendDigit(3)
            // Type 28 appends 4; any other unmatched type falls to the else branch and appends 5
            // to a Question70Fragment.
            28 -> (target as Question69Fragment).appendDigit(4)
            else -> (target as Question70Fragment).appendDigit(5)
        }
    }
}
