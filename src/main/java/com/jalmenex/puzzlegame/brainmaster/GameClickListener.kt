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
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragment3
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragmentF
import com.jalmenex.puzzlegame.brainmaster.questions.ColorQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.GridQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.HintQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.LogicQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.MatchQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.OrderQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.PatternQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.ResultFragment
import com.jalmenex.puzzlegame.brainmaster.questions.SequenceQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.SoundQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.SpellQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.TimerQuestionFragment
import com.ironsource.mediationsdk.IronSource

/**
 * type selects one fixed action and target must be the matching class, or the cast throws
 * ClassCastException on click. Types above 28 and negative types all go to the
 * TimerQuestionFragment branch.
 */
class GameClickListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick (view : View) {
        when (type) {
            0 -> {
                val offerwallActivity = target as OfferwallActivity
                // The offerwall is shown only when IronSource reports it ready; otherwise the user
                // gets a long toast, and both outcomes are logged.
                if (IronSource.isOfferwallAvailable()) {
                    Log.d("OfferWall", "true")
                    IronSource.showOfferwall()
                } else {
                    Log.d("OfferWall", "false")
                    Toast.makeText(offerwallActivity, "Offerwall is not ready.", 1).show()
                }
            }
            // Each digit type appends the digit tied to the type, to its own fragment, whatever
            // view was clicked.
            1 -> (target as QuestionFragment3).appendDigit(2)
            2 -> (target as Question13Fragment).appendDigit(3)
            3 -> (target as Question15Fragment).appendDigit(4)
            4 -> (target as AnswerInputScreenA).appendDigit(5)
            5 -> (target as Question2Fragment).appendDigit(4)
            6 -> (target as QuestionFragmentF).appendDigit(4)
            7 -> (target as Question23Fragment).appendDigit(5)
            8 -> (target as HintQuestionFragment).appendDigit(6)
            9 -> (target as Question28Fragment).appendDigit(7)
            10 -> (target as MatchQuestionFragment).appendDigit(8)
            11 -> (target as OrderQuestionFragment).appendDigit(9)
            12 -> (target as ResultFragment).appendDigit(0)
            13 -> (target as Question36Fragment).appendDigit(1)
            // Backspace: removes the last character; empty text is left as is, since delete(-1, 0)
            // would throw.
            14 -> {
                val questionFragment38 = target as Question38Fragment
                val length = questionFragment38.answerEditText.text.length
                if (length > 0) {
                    questionFragment38.answerEditText.text.delete(length - 1, length)
                }
            }
            15 -> (target as Question41Fragment).appendDigit(2)
            16 -> (target as Question43Fragment).appendDigit(3)
            17 -> (target as SoundQuestionFragment).appendDigit(4)
            18 -> (target as SpellQuestionFragment).appendDigit(5)
            19 -> (target as Question49Fragment).appendDigit(6)
            20 -> (target as LogicQuestionFragment).appendDigit(7)
            21 -> (target as PatternQuestionFragment).appendDigit(8)
            22 -> (target as Question54Fragment).appendDigit(9)
            23 -> (target as ColorQuestionFragment).appendDigit(0)
            24 -> (target as Question59Fragment).appendDigit(1)
            // Same backspace as type 14, for Question60Fragment.
            25 -> {
                val questionFragment60 = target as Question60Fragment
                val length = questionFragment60.answerEditText.text.length
                if (length > 0) {
                    questionFragment60.answerEditText.text.delete(length - 1, length)
                }
            }
            26 -> (target as Question64Fragment).appendDigit(2)
            27 -> (target as SequenceQuestionFragment).appendDigit(3)
            28 -> (target as GridQuestionFragment).appendDigit(4)
            else -> (target as TimerQuestionFragment).appendDigit(5)
        }
    }
}
