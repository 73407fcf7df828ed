/*
 * Handles a click by a fixed mode, grouped into three kinds of action. Modes 0 to 14 edit a
 * question fragment's answer, and mode 15 offers a coin-to-key conversion dialog on
 * QuestionsViewpager. Every other mode shows or loads a rewarded ad for the Sudoku activity. The
 * conversion builds its dialog only from 1000 coins up, and hands the computed totals to
 * RewardDialogClickListener on confirm. The ad path uses Unity Ads when ConsentManager reports it
 * initialized, and otherwise falls back to the activity's rewardedVideoAd.
 */
package com.jalmenex.puzzlegame.brainmaster.questions

import android.app.Dialog
import android.view.View
import android.widget.Toast

import com.jalmenex.puzzlegame.brainmaster.databinding.CoinConvertDialogBinding
import com.jalmenex.puzzlegame.brainmaster.sudoku.Sudoku
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import com.jalmenex.puzzlegame.brainmaster.util.DialogWindows
import com.jalmenex.puzzlegame.brainmaster.util.UnityRewardedLoadListener
import com.unity3d.ads.UnityAds

class RewardClickListener(private val mode: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            // Each of modes 0 to 14 appends one hard-coded digit, except mode 3, which deletes;
            // the clicked view is never read.
            0 -> (target as Question70Fragment).appendDigit(9)
            1 -> (target as Question72Fragment).appendDigit(0)
            2 -> (target as Question75Fragment).appendDigit(1)
            3 -> {
                val fragment = target as Question77Fragment
                val editable = fragment.answerEditText.text
                val length = editable.length
                // Backspace: with "12", delete(1, 2) leaves "1", and empty text is left unchanged.
                if (length > 0) editable.delete(length - 1, length)
            }

            4 -> (target as Question80Fragment).appendDigit(2)
            5 -> (target as Question82Fragment).appendDigit(3)
            6 -> (target as Question84Fragment).appendDigit(4)
            7 -> (target as NumberPuzzleFragment).appendDigit(5)
            8 -> (target as Question88Fragment).appendDigit(6)
            9 -> (target as NumpadQuestionFragment).appendDigit(7)
            10 -> (target as Question91Fragment).appendDigit(8)
            11 -> (target as SheetHostFragmentAlt).appendDigit(9)
            12 -> (target as Question95Fragment).appendDigit(0)
            13 -> (target as Question98Fragment).appendDigit(1)
            14 -> (target as GeneralQuestionFragment).appendDigit(1)
            15 -> {
                // Mode 15 needs a QuestionsViewpager target, or the cast fails at click time.
                val activity = target as QuestionsViewpager
                // Reading the lateinit pref fails fast if it was never set.
                activity.saveGamePref
                val coins = com.airbnb.lottie.d.b(activity)
                activity.saveGamePref
                val currentKeys = com.airbnb.lottie.d.c(activity)

                // Below 1000 coins a toast shows the shortfall, e.g. 850 coins gives "You need 150
                // more coins".
                if (coins >= 1000) {
                    // Every whole 100 coins becomes one key and the rest stays as coins: with 1234
                    // coins and 5 keys, keys = 5 + 12 = 17 and remainingCoins = 34.
                    val keys = currentKeys + coins / 100
                    val remainingCoins = coins % 100

                    val dialogBinding = CoinConvertDialogBinding.inflate(activity.layoutInflater)
                    val dialog = Dialog(activity, android.R.style.Theme_Material_Light_Dialog_Alert)
                    // window is nullable, so the background colour is applied only when it exists.
                    dialog.window?.let { DialogWindows.setBackgroundColor(0, it) }
                    dialog.setContentView(dialogBinding.root)
                    dialog.show()

                    // These run in the same main-thread call as show(), so the texts and listeners
                    // are in place before the dialog can take a tap.
                    dialogBinding.messageText.setText("Convert coins to keys ? This cannot be reversed")
                    dialogBinding.summaryText.setText("After Conversion\nKeys = $keys\nCoins = $remainingCoins")
                    // The original coins and keys are passed along with the new totals; this
                    // branch itself stores nothing.
                    dialogBinding.confirmButton.setOnClickListener(
                        RewardDialogClickListener(activity, remainingCoins, keys, coins, currentKeys,dialog)
                    )
                    dialogBinding.cancelButton.setOnClickListener(
                        ButtonRouterClickListener(dialog, 15)
                    )
                } else {
                    Toast.makeText(activity, "You need ${1000 - coins} more coins", Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                val sudoku = target as Sudoku
                // The loading view is shown before a path is chosen; in this code only the branch
                // that shows a loaded rewardedVideoAd hides it again.
                sudoku.getCoinsDialogBinding.loadingView.visibility = View.VISIBLE

                if (ConsentManager.adsInitialized) {
                    UnityAds.show(sudoku, "Rewarded_Android", Sudoku.RewardedShowListener(sudoku))
                } else {
                    // With no rewardedVideoAd the click ends here and the loading view stays
                    // visible.
                    val fbAd = sudoku.rewardedVideoAd ?: return
                    if (fbAd.isAdLoaded) {
                        sudoku.rewardAdActive = true
                        fbAd.show()
                        sudoku.getCoinsDialogBinding.loadingView.visibility = View.INVISIBLE
                    } else if (!sudoku.rewardAdLoading) {
                        sudoku.rewardAdActive = true
                        sudoku.rewardAdLoading = true
                        // loadAd runs only when rewardLoadConfig is non-null.
                        sudoku.rewardLoadConfig?.let { sudoku.rewardedVideoAd?.loadAd(it) }

                        // Also request a Unity rewarded ad.
                        sudoku.consentManager
                        UnityAds.load("Rewarded_Android", UnityRewardedLoadListener())
                        ConsentManager.consentRequired = true
                    } else {
                        Toast.makeText(sudoku, "Loading", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
