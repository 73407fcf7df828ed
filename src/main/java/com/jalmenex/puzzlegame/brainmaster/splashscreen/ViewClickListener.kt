/*
 * Handles clicks for two uses chosen by kind: kind 0 moves the splash pager, and any other kind
 * writes a digit into the selected Sudoku cell, where index is zero-based, so index 4 writes "5".
 */
package com.jalmenex.puzzlegame.brainmaster.splashscreen

import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.jalmenex.puzzlegame.brainmaster.sudoku.Sudoku

class ViewClickListener(val index: Int, val kind: Int, val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            // index is offset by one, so index 2 selects page 1.
            0 -> (this.target as SplashViewpager.PageChangeCallback).outer.viewPager.currentItem = this.index - 1
            else -> {
                val sudoku: Sudoku = this.target as Sudoku
                val number: Int = this.index
                // Without a selected (not -1), editable cell nothing is written and a toast asks
                // the user to select one.
                if (sudoku.selectedIndex != -1 && sudoku.isEditable(sudoku.selectedIndex)) {
                    sudoku.savedState = (sudoku.cardViews[sudoku.selectedIndex] as TextView?)?.text.toString()
                    (sudoku.cardViews[sudoku.selectedIndex] as TextView?)?.text = (number + 1).toString()
                    for (number2 in sudoku.row1) {
                        Log.i("SUDOKU2 + ROW 11", "$number2" + sudoku.row1.size)
                    }
                    // The previous text was saved above, so pressing the digit already shown skips
                    // the model update and onPuzzleSolved.
                    if (sudoku.savedState != (number + 1).toString()) {
                        sudoku.currentValues[sudoku.selectedIndex] = number + 1
                        sudoku.refreshGroupValues()
                        sudoku.onPuzzleSolved()
                    }
                    sudoku.resetCardColors(sudoku.selectedIndex)
                    if ((sudoku.cardViews[sudoku.selectedIndex] as TextView?)?.text.toString() != "") {
                        sudoku.highlightDuplicatesInRow()
                        sudoku.highlightDuplicatesInColumn()
                        sudoku.highlightDuplicatesInBox()
                        return
                    }
                    return
                }
                Toast.makeText(sudoku, "Select Cell first", 0).show()
            }
        }
    }
}
