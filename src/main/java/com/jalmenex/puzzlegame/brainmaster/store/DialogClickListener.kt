/*
 * Handles two click uses chosen by kind: kind 0 starts the store purchase flow for a product, and
 * any other kind restarts the current Sudoku level from its starting puzzle and closes the dialog.
 */
package com.jalmenex.puzzlegame.brainmaster.store

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.ProductDetails
import com.jalmenex.puzzlegame.brainmaster.sudoku.Sudoku

class DialogClickListener(val owner: AppCompatActivity, val payload: Any, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val activity: StoreActivity = this.owner as StoreActivity
                val skuDetails: ProductDetails = this.payload as ProductDetails
                activity.launchBillingFlow(skuDetails)
            }
            else -> {
                val sudoku: Sudoku = this.owner as Sudoku
                val dialog: Dialog = this.payload as Dialog
                val number: Int? = sudoku.currentLevel
                if (number != null) {
                    // currentLevel is one-based, so level 3 reads levelLabels[2]; with no current
                    // level, no saved progress is cleared.
                    val name = "Sudoku ${sudoku.levelLabels[number - 1]}"
                    // Clears the saved progress of the current level
                    sudoku.levelStore.prefs(sudoku, name).edit().clear().apply()
                }
                val list: List<Int> = sudoku.sudokuQuestions
                // toMutableList copies the question list, so later edits to currentValues leave
                // sudokuQuestions unchanged.
                sudoku.currentValues = list.toMutableList()
                sudoku.selectedIndex = -1
                sudoku.refreshCardTexts()
                sudoku.resetCardColors(82)
                dialog.dismiss()
            }
        }
    }
}
