/*
 * Click handler that opens the math games with the given game and session length first, then
 * dismisses the dialog. This is the reverse order of DismissClickListener.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.app.Dialog
import android.view.View

class ResultClickListener(
    val result: Result,
    val mathGame: String,
    val sessionLength: Int,
    val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        result.openMathGames(sessionLength, mathGame)
        dialog.dismiss()
    }
}
