/*
 * Handles a click by its integer action. Action 0 opens the system share sheet from OthersFragment
 * with a fixed plain-text invitation. Actions from 1 on put a fixed digit into a question
 * fragment's answer, except 14 and 25, which erase the last character. Unlike the other two
 * listeners, this one has no store, offerwall or login case. The fragment passed in must be the
 * type its action casts to, or the click throws ClassCastException.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question14Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question16Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question18Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question20Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question22Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question24Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question27Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question30Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question37Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question34Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question39Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question42Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question44Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question46Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question55Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question53Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question51Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question61Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question66Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question68Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question6Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question71Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question5Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.OppositeSumFragment
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragment2
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionSevenFragment
import com.jalmenex.puzzlegame.brainmaster.questions.SolutionQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.TriangleQuestionFragment

/**
 * As in the other listeners, action and fragment are paired by the caller and only checked when
 * onClick casts.
 */
class  ShareClickListener(val action: Int, val fragment: Fragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(action){
            0-> {
                (fragment as OthersFragment).apply {
                // An ACTION_SEND intent with type text/plain and EXTRA_TEXT is the standard share
                // request, so it offers any installed app that accepts plain text.
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Solve tricky questions and play small games.\nInstall Brain Master App Today.\nhttps://invite.example/app")
                // createChooser forces the picker every time, even when the user has a default
                // share app. startActivity here is the OthersFragment's, reached through apply.
                startActivity(Intent.createChooser(sendIntent, "Share App"))
                }

            }
            // Here the digit cases start at action 1, so an action number usually maps to a
            // different fragment than in the other listeners. For example, action 3 is
            // Question16Fragment with digit 4.
            1 -> (fragment as TriangleQuestionFragment).appendDigit(2)
            2 -> (fragment as Question14Fragment).appendDigit(3)
            3 -> (fragment as Question16Fragment).appendDigit(4)
            4 -> (fragment as Question18Fragment).appendDigit(5)
            5 -> (fragment as Question20Fragment).appendDigit(3)
            6 -> (fragment as Question22Fragment).appendDigit(4)
            7 -> (fragment as Question24Fragment).appendDigit(5)
            8 -> (fragment as Question27Fragment).appendDigit(6)
            9 -> (fragment as OppositeSumFragment).appendDigit(7)
            10 -> (fragment as Question30Fragment).appendDigit(8)
            11 -> (fragment as QuestionFragment).appendDigit(9)
            12 -> (fragment as Question34Fragment).appendDigit(0)
            13 -> (fragment as Question37Fragment).appendDigit(1)
            14 -> {
                // remove the last entered character
                val question = fragment as Question39Fragment
                // This backspaces Question39Fragment's answerEditText. The length check leaves
                // empty text alone; otherwise "90" becomes "9".
                val length = question.answerEditText.text.length
                if (length > 0) question.answerEditText.text.delete(length - 1, length)
            }
            15 -> (fragment as Question42Fragment).appendDigit(2)
            16 -> (fragment as Question44Fragment).appendDigit(3)
            17 -> (fragment as Question46Fragment).appendDigit(4)
            18 -> (fragment as QuestionFragment2).appendDigit(5)
            19 -> (fragment as Question5Fragment).appendDigit(6)
            20 -> (fragment as Question51Fragment).appendDigit(7)
            21 -> (fragment as Question53Fragment).appendDigit(8)
            22 -> (fragment as Question55Fragment).appendDigit(9)
            23 -> (fragment as SolutionQuestionFragment).appendDigit(0)
            24 -> (fragment as Question6Fragment).appendDigit(1)
            25 -> {
                // remove the last entered character
                val question = fragment as Question61Fragment
                // This fragment's field is named answerEdit. The same guard makes a click on empty
                // text do nothing.
                val length = question.answerEdit.text.length
                if (length > 0) question.answerEdit.text.delete(length - 1, length)
            }
            26 -> (fragment as Question66Fragment).appendDigit(2)
            27 -> (fragment as Question68Fragment).appendDigit(3)
            // Actions outside 0..28 fall to the else below, which expects a Question71Fragment and
            // appends 5.
            28 -> (fragment as QuestionSevenFragment).appendDigit(4)
            else -> (fragment as Question71Fragment).appendDigit(5)
        }
    }
}
