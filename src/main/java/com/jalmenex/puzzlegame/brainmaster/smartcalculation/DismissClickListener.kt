/*
 * Click handler that closes the dialog. Only when a game name was given does it reopen the math
 * games for that game with a count of 1.
 */
package com.jalmenex.puzzlegame.brainmaster.smartcalculation

import android.app.Dialog
import android.view.View

class DismissClickListener(
    val dialog: Dialog,
    val game: String?,
    val result: Result,
) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        dialog.dismiss()
        game?.let { result.openMathGames(1, it) }
    }
}
