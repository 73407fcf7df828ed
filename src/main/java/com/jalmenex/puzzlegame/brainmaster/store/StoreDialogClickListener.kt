/*
 * Dispatches clicks for three screens by kind, casting host and target to whatever that kind
 * needs, so a mismatched pairing throws ClassCastException. Kind 0 starts billing for a product.
 * Kind 1 spends 500 coins to fill the Sudoku board with its stored solution, saves it and marks
 * the puzzle solved. Other kinds switch tic-tac-toe to easy and close the difficulty popup.
 */
package com.jalmenex.puzzlegame.brainmaster.store

import android.app.Dialog
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.d
import com.android.billingclient.api.ProductDetails
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.sudoku.Sudoku
import com.jalmenex.puzzlegame.brainmaster.sudoku.SudokuBoardStore
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.EasyFragment
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.TicToc
import com.jalmenex.puzzlegame.brainmaster.util.GameUtils
import com.google.android.material.textview.MaterialTextView

// kind 0: store purchase, 1: buy the sudoku solution, otherwise: switch tic-tac-toe to easy
class StoreDialogClickListener(
    private val host: AppCompatActivity,
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val storeActivity = host as StoreActivity
                val skuDetails = target as ProductDetails
                storeActivity.launchBillingFlow(skuDetails)
            }
            1 -> {
                val sudoku = host as Sudoku
                val dialog = target as Dialog
                sudoku.getSavedGamePref()
                val coins = d.b(sudoku)
                // Worked case: 730 coins leaves 230, which goes to d.g and to coinTextSudoku; 499
                // coins skips the purchase and shows the message instead.
                if (coins >= 500) {
                    sudoku.getSavedGamePref()
                    val remainingCoins = coins - 500
                    d.g(sudoku, remainingCoins)
                    // The reduced coin count is saved before the board is touched.
                    GameUtils.saveProgress(sudoku)
                    // A mutable copy of the solution becomes the current values and is serialized
                    // with gson as an int array.
                    val board = sudoku.sudokuSolution.toMutableList()
                    sudoku.currentValues = board
                    val json = sudoku.gson.toJson(board.toIntArray())
                    val level = sudoku.currentLevel
                    // currentLevel is one-based here: level 3 saves under "Sudoku " plus
                    // levelLabels[2]; with no level, the board is not written to SudokuBoardStore.
                    if (level != null) {
                        SudokuBoardStore.save(sudoku, "Sudoku " + sudoku.levelLabels[level - 1], json)
                    }
                    (sudoku.binding.coinTextSudoku as MaterialTextView).text = remainingCoins.toString()
                    sudoku.refreshCardTexts()
                    sudoku.resetCardColors(82)
                    sudoku.onPuzzleSolved()
                    sudoku.logSpentCoins(500)
                } else {
                    sudoku.showNotEnoughCoins("Not Enough Coins")
                }
                // Dismissed on both the success and the not-enough-coins paths.
                dialog.dismiss()
            }
            else -> {
                val ticToc = host as TicToc
                val popup = target as PopupWindow
                // Difficulty 0 stands for easy in this field; when it is already 0 the running
                // fragment stays and only the popup closes.
                if (ticToc.difficulty != 0) {
                    ticToc.binding.difficultyText.text = ticToc.getString(R.string.Easy)
                    val fragment = EasyFragment()
                    ticToc.supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.tictacfraganimenter, R.anim.tictacfraganimexit)
                        .replace(R.id.container, fragment)
                        .commit()
                    ticToc.difficulty = 0
                    ticToc.binding.playerOneText.text = ticToc.getString(R.string.You)
                    ticToc.binding.playerTwoText.text = ticToc.getString(R.string.Comp)
                }
                if (popup.isShowing) {
                    popup.dismiss()
                }
            }
        }
    }
}
