/*
 * Handles clicks by caseIndex. Most cases cast target to a question fragment and append a digit,
 * cases 1 and 12 remove the last answer character, and any index past 15 dismisses a
 * StatsDialogFragment's dialog. Case 15 runs the rewarded-ad step on the Result screen: it
 * requests an ad when none is held or loading, then shows a choice dialog if an ad is present, or
 * otherwise opens the math game straight away.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.app.Dialog
import android.view.View
import com.jalmenex.puzzlegame.brainmaster.databinding.GameDialogBinding
import com.jalmenex.puzzlegame.brainmaster.home.ActionClickListener
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.DismissClickListener
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.Result
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.RewardedAdCallback
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.StatsDialogFragment
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.jalmenex.puzzlegame.brainmaster.util.DialogWindows

class ResultClickListener(val caseIndex: Int, val target: Any): View.OnClickListener {
    override fun onClick(v: View?) {
        when(caseIndex) {
            0 -> (target as Question69Fragment).appendDigit(1)
            1 -> {
                val fragment = target as Question70Fragment
                val length = fragment.answerEditText.text.length
                // Only a non-empty field is shortened, by one character from the end.
                if (length > 0) fragment.answerEditText.text.delete(length - 1, length)
            }
            2 -> (target as FigureArithmeticQuestionFragment).appendDigit(2)
            3 -> (target as Question76Fragment).appendDigit(3)
            4 -> (target as NumberPadQuestionFragment).appendDigit(4)
            5 -> (target as SumGridQuestionFragment).appendDigit(5)
            6 -> (target as SheetHostFragment).appendDigit(6)
            7 -> (target as Question83Fragment).appendDigit(7)
            8 -> (target as Question85Fragment).appendDigit(8)
            9 -> (target as Question87Fragment).appendDigit(9)
            10 -> (target as Question89Fragment).appendDigit(0)
            11 -> (target as Question91Fragment).appendDigit(1)
            12 -> {
                val fragment = target as SheetHostFragmentAlt
                val length = fragment.answerEditText.text.length
                if (length > 0) fragment.answerEditText.text.delete(length - 1, length)
            }
            13 -> (target as Question97Fragment).appendDigit(2)
            14 -> (target as Question99Fragment).appendDigit(3)
            15 -> {
                val resultActivity = target as Result
                // A load is requested only when ConsentManager holds no ad and none is loading;
                // isActive is cleared before the request, and RewardedAdCallback is handed to the
                // load.
                if (ConsentManager.rewardedAd == null && !ConsentManager.rewardedLoading) {
                    resultActivity.isActive = false
                    val rewardedAdCallback = RewardedAdCallback(resultActivity)
                    resultActivity.consentManager.loadRewardedAd(resultActivity, rewardedAdCallback)
                }
                val gameName = resultActivity.gameName
                // Checked again after the load request, so an ad that is already available leads
                // to the dialog while a missing one falls back to opening the game directly.
                if (ConsentManager.rewardedAd != null) {
                    val rewardedDialogBinding = GameDialogBinding.inflate(resultActivity.layoutInflater)
                    val rewardedDialog = Dialog(resultActivity, android.R.style.Theme_Material_Light_Dialog_Alert)
                    rewardedDialog.setContentView(rewardedDialogBinding.root)
                    val rewardedDialogWindow = rewardedDialog.window
                    // Colour 0 is passed for the window background, and the call is skipped when
                    // the dialog has no window.
                    if (rewardedDialogWindow != null) DialogWindows.setBackgroundColor(0, rewardedDialogWindow)
                    rewardedDialog.show()
                    rewardedDialogBinding.positiveButton.setOnClickListener(DismissClickListener(rewardedDialog, gameName, resultActivity))
                    rewardedDialogBinding.negativeButton.setOnClickListener(ActionClickListener(rewardedDialog, resultActivity, 1))
                }
                else {
                    // With no ad and a null gameName, the click does nothing further.
                    if (gameName != null) resultActivity.openMathGames(1, gameName)
                }
            }
            else -> (target as StatsDialogFragment).dialog?.dismiss()
        }
    }
}
