/*
 * Handles clicks for keypad buttons and a few screen actions, chosen by caseIndex. Cases 0–13 cast
 * target to a question fragment and append a digit, or for case 5 remove the last answer
 * character. Case 14 opens the offerwall screen. Case 15 opens the daily quest dialog from the
 * smart calculations screen unless the consent dialog has to come first. Any higher index
 * dismisses target as a Dialog.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.jalmenex.puzzlegame.brainmaster.OfferwallActivity
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.DailyQuestFragment
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.SmartCalculationsActivity
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.jalmenex.puzzlegame.brainmaster.databinding.AdConsentDialogBinding

class IndexedListenerClickListener(val target: View.OnCreateContextMenuListener, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> (target as Question72Fragment).appendDigit(7)
            1 -> (target as FigureArithmeticQuestionFragment).appendDigit(8)
            2 -> (target as Question76Fragment).appendDigit(9)
            3 -> (target as NumberPadQuestionFragment).appendDigit(0)
            4 -> (target as Question80Fragment).appendDigit(1)
            5 -> {
                val fragment = target as Question82Fragment
                val length = fragment.answerEditText.text.length
                // Deleting only when length is above zero keeps delete from running on an empty
                // field.
                if (length > 0) fragment.answerEditText.text.delete(length - 1, length)
            }
            6 -> (target as NumberPuzzleFragment).appendDigit(2)
            7 -> (target as Question88Fragment).appendDigit(3)
            8 -> (target as NumpadQuestionFragment).appendDigit(4)
            9 -> (target as Question91Fragment).appendDigit(5)
            10 -> (target as SheetHostFragmentAlt).appendDigit(6)
            11 -> (target as Question95Fragment).appendDigit(7)
            12 -> (target as Question97Fragment).appendDigit(8)
            13 -> (target as Question99Fragment).appendDigit(9)
            14 -> {
                val activity = target as QuestionsViewpager
                activity.startActivity(Intent(activity.applicationContext, OfferwallActivity::class.java))
            }
            15 -> {
                val smartCalcActivity = (target as SmartCalculationsActivity)
                // reading pref throws while it is still uninitialised
                smartCalcActivity.pref
                // When f0.n returns 1 and f0.m returns -1, the consent dialog is shown and the
                // method returns, so the daily quest dialog is not opened on this click; every
                // other combination falls through to it.
                if (androidx.lifecycle.f0.n(smartCalcActivity) == 1) {
                    smartCalcActivity.pref
                    if (androidx.lifecycle.f0.m(smartCalcActivity) == -1) {
                        ConsentManager.showConsentDialog(AdConsentDialogBinding.inflate(smartCalcActivity.layoutInflater), smartCalcActivity)
                        return
                    }
                }
                val transaction = smartCalcActivity.supportFragmentManager.beginTransaction()
                // A new DialogFragment is created on every click and shown through a fresh
                // transaction with no tag.
                DailyQuestFragment().show(transaction, null)
            }
            else -> (target as Dialog).dismiss()
        }
    }
}
