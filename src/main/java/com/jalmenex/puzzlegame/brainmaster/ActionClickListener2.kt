/*
 * Routes a button click to one action chosen by the integer code given at construction, casting
 * the stored target to the type that code expects. Most codes add one fixed digit to a question
 * screen's answer. Codes 11 and 22 instead remove the last character of an answer field. Codes 0,
 * 1 and 2 close the reward screen, dismiss the daily reward dialog or finish an app update. A code
 * that matches no branch reaches the else branch, which expects a Question64Fragment.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.view.View
import android.widget.Toast

import com.jalmenex.puzzlegame.brainmaster.home.DailyRewardDialogFragment
import com.jalmenex.puzzlegame.brainmaster.home.Home
import com.jalmenex.puzzlegame.brainmaster.questions.AnswerInputScreenD
import com.jalmenex.puzzlegame.brainmaster.questions.Question13Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question15Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question18Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question2Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question24Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question27Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question30Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question34Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question36Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question38Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question43Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question53Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question55Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question59Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question5Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question60Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question62Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question64Fragment
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragment2
import com.jalmenex.puzzlegame.brainmaster.questions.QuestionFragmentE
import com.jalmenex.puzzlegame.brainmaster.questions.MultiplicationQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.SequenceQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.SeriesQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.SolutionQuestionFragment
import com.jalmenex.puzzlegame.brainmaster.questions.Question41Fragment

/**
 * Both values are read only in onClick. Whoever creates the listener must pair each code with the
 * type its branch casts to, or the click throws ClassCastException.
 */
class ActionClickListener2(val action:Int,val target:Any):View.OnClickListener {
    override fun onClick(view: View?) {
        // Each code's digit is fixed. For example, code 12 always adds 2 to a Question30Fragment
        // and code 13 always adds 3 to a QuestionFragment.
        when(action) {

            10->{
                (target as Question24Fragment).appendDigit(1)
            }
            11->{
                (target as Question27Fragment).answerEditText.let {
                    // The guard keeps delete from getting a negative start on empty text. With
                    // "472" the length is 3, so delete(2, 3) leaves "47".
                    if (it.text.isNotEmpty()) {
                        val length = it.text.length
                        (it.text.delete(length - 1, length))
                    }
                }

            }
            12->{
               (target as Question30Fragment).appendDigit(2)
            }
            13->{
                (target as QuestionFragment).appendDigit(3)
            }
            14->{
                (target as Question34Fragment).appendDigit(4)
            }
            15->{
                (target as Question36Fragment).appendDigit(5)
            }
            16->{
                (target as Question38Fragment).appendDigit(6)
            }
            17->{
                (target as MultiplicationQuestionFragment).appendDigit(7)
            }
            18->{
                (target as Question41Fragment).appendDigit(8)
            }
            19->{
                (target as Question43Fragment).appendDigit(9)
            }
            20->{
                (target as AnswerInputScreenD).appendDigit(0)
            }
            21->{
                (target as QuestionFragment2).appendDigit(1)
            }
            22->{
                (target as Question5Fragment).answerEditText.let {
                    // This is the same backspace step as code 11, applied to Question5Fragment's
                    // answer field. Empty text is left untouched.
                    if (it.text.isNotEmpty()) {
                        val length = it.text.length
                        (it.text.delete(length - 1, length))
                    }
                }

            }
            23->{
                (target as Question53Fragment).appendDigit(2)
            }
            24->{
                (target as Question55Fragment).appendDigit(3)
            }
            25->{
                (target as SolutionQuestionFragment).appendDigit(4)
            }
            26->{
                (target as Question59Fragment).appendDigit(5)
            }
            27->{
                (target as Question60Fragment).appendDigit(6)
            }
            28->{
                (target as Question62Fragment).appendDigit(7)
            }
            0->{
                (target as RewardReferral).apply {
                    // While isProcessing is true the screen stays open and a short toast appears
                    // instead, so the work that set the flag can finish first.
                    if (!isProcessing)
                        finish()
                    else
                        Toast.makeText(applicationContext, "Wait a minute", Toast.LENGTH_SHORT).show()
                }

            }
            // If the fragment has no dialog, the safe call skips the dismiss and the click does
            // nothing.
            1->{
                (target as DailyRewardDialogFragment).dialog?.dismiss()
            }
            2->{
                (target as Home).apply {
                    // completeUpdate comes first, then the listener is unregistered, so Home gets
                    // no further install state callbacks through it after this click.
                    appUpdateManager.completeUpdate()
                    appUpdateManager.unregisterListener(installStateUpdatedListener)
                }

            }
            // Codes 3 to 9 each point at a different question screen. The digits added here do not
            // follow the code number, e.g. code 3 adds 7.
            3->{
                (target as SequenceQuestionFragment).appendDigit(7)
            }
            4->{
               (target as QuestionFragmentE).appendDigit(8)
            }
            5->{
                (target as Question13Fragment).appendDigit(9)
            }
            6->{
                (target as Question15Fragment).appendDigit(0)
            }
            7->{
                (target as Question18Fragment).appendDigit(1)
            }
            8->{
                (target as Question2Fragment).appendDigit(0)
            }
            9->{
                (target as SeriesQuestionFragment).appendDigit(0)
            }
            else->{
                (target as Question64Fragment).appendDigit(8)
            }

        }
    }

}
