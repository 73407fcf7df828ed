/*
 * Re-enables all eight cards on the SmartCalculations screen, then starts the game held in
 * selectedGame at the stored position and closes the attached dialog, undoing the card lock that
 * RewardEarnedListener2 applies.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.app.Dialog
import android.view.View

class EnableButtonsDialogClickListener(private val activity: SmartCalculationsActivity, private val position: Int, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        val binder = activity.binding
        binder.firstCard.isClickable = true
        binder.seventhCard.isClickable = true
        binder.fifthCard.isClickable = true
        binder.secondCard.isClickable = true
        binder.thirdCard.isClickable = true
        binder.fourthCard.isClickable = true
        binder.sixthCard.isClickable = true
        binder.eighthCard.isClickable = true
        // The game starts while the dialog is still open; the dismiss comes last.
        activity.startMathGame(position, activity.selectedGame)
        dialog.dismiss()
    }
}
