/*
 * Handles a click on a game entry. It records the chosen game and may stop to show an ad consent
 * dialog. Otherwise it either opens a dialog whose buttons decide how to continue, or requests a
 * rewarded ad and starts the game at once.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.View
import com.jalmenex.puzzlegame.brainmaster.databinding.AdConsentDialogBinding
import com.jalmenex.puzzlegame.brainmaster.databinding.GameDialogBinding
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager

class GameSelectClickListener(
    private val activity: SmartCalculationsActivity,
    private val position: Int
) : View.OnClickListener {


    override fun onClick(v: View?) {
        // Set before any branch, so the consent dialog and both later paths all see the game
        // clicked here.
        activity.selectedGame = activity.gameTypes[position]
        // The consent dialog is shown, and the click ends, only when f0.n returns 1 and f0.m
        // returns -1; any other result falls through to the ad check.
        when (androidx.lifecycle.f0.n(activity)) {
            1 -> {
                if (androidx.lifecycle.f0.m(activity) == -1) {
                    val consentBinding = AdConsentDialogBinding.inflate(activity.layoutInflater)
                    ConsentManager.showConsentDialog(consentBinding, activity)
                    return
                }
            }
        }
        // The dialog is offered when an ad is loaded, or ads are initialized and more than 180 s have
        // passed since loadTimeout on the elapsedRealtime clock (milliseconds).
        if (!(ConsentManager.rewardedAd == null && (!ConsentManager.adsInitialized || SystemClock.elapsedRealtime() - ConsentManager.loadTimeout <= 180_000))) {
            // Captured now, so the positive button starts the game that was chosen at the moment
            // of this click.
            val gameName = activity.selectedGame
            val binding = GameDialogBinding.inflate(activity.layoutInflater)
            val dialog = Dialog(activity, android.R.style.Theme_Material_Light_Dialog_Alert)
            dialog.setContentView(binding.root)
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            dialog.window?.run { setBackgroundDrawable(ColorDrawable(0)) }
            dialog.show()
            binding.positiveButton.setOnClickListener(
                GameDialogClickListener(
                    dialog,
                    activity,
                    gameName
                )
            )
            binding.negativeButton.setOnClickListener(MultiActionClickListener(dialog, 0, activity))
        } else {
            // No ad is loaded, and either ads are not initialized or the 180 s window has not
            // passed, so a load is requested and the game starts without the dialog.
            activity.loadRewardedAd()
            activity.startMathGame(1, activity.selectedGame)
        }


    }
}
