/*
 * Dismisses the dialog first, then starts the math game for the stored game name with argument 1.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.app.Dialog
import android.view.View

class GameDialogClickListener(private val dialog: Dialog, private val activity: SmartCalculationsActivity, private val game: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        activity.startMathGame(1, game)

    }

}
