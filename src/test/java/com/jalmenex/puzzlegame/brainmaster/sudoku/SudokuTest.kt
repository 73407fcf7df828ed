/*
 * Tests Sudoku levels on an 81-cell grid indexed row by row, so cell i sits in row i / 9. The
 * activity keeps the givens in sudokuQuestions, the player's entries in currentValues and the
 * answer in sudokuSolution, and isEditable marks the cells that take input. Each test selects a
 * cell, presses the number pad and compares those lists with the cell text. The costs of hints,
 * solve-all and rewarded coins are checked through values set and read with d.
 */
package com.jalmenex.puzzlegame.brainmaster.sudoku

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.core.content.ContextCompat
import com.airbnb.lottie.d
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SudokuTest {

    /**
     * Advances two virtual seconds on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun open(level: Int): Sudoku {
        val ctx = org.robolectric.RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(Sudoku::class.java, Intent(ctx, Sudoku::class.java).putExtra("SUDOKU", level)).setup().get()
    }

    /**
     * Lists the number-pad buttons in digit order, so digit n from 1 to 9 is at index n - 1.
     */
    private fun digit(s: Sudoku, n: Int) = listOf(s.binding.numPad.one, s.binding.numPad.two, s.binding.numPad.three,
        s.binding.numPad.four, s.binding.numPad.five, s.binding.numPad.six, s.binding.numPad.seven,
        s.binding.numPad.eight, s.binding.numPad.nine)[n - 1]

    /**
     * Returns the indices of cells that accept input, in ascending order.
     */
    private fun editable(s: Sudoku) = (0..80).filter { s.isEditable(it) }

    /**
     * Reads the cell's background colour, assuming the background is a ColorDrawable.
     */
    private fun background(s: Sudoku, i: Int) = (s.cardViews[i]!!.background as ColorDrawable).color

    @Test
    fun levelListOpensTheTappedLevelWithItsGivensLocked() {
        val list = Robolectric.buildActivity(SudokuLevelActivity::class.java).setup().get()
        idle()
        // The list holds 50 levels; position 2 opens level 3 because levels count from 1.
        assertEquals(50, list.binding.levelList.adapter!!.itemCount)
        list.binding.levelList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(3, next.getIntExtra("SUDOKU", 0))

        val s = Robolectric.buildActivity(Sudoku::class.java, next).setup().get()
        assertEquals("Sudoku 3", s.binding.headingSudoku.text.toString())
        // Picks a given cell, which ignores a digit chosen to differ from its value; clicking it
        // leaves no cell selected, shown as -1.
        val given = (0..80).first { !s.isEditable(it) }
        val before = s.cardViews[given]!!.text.toString()
        s.cardViews[given]!!.performClick()
        digit(s, if (before == "9") 1 else 9).performClick()
        assertEquals(before, s.cardViews[given]!!.text.toString())
        assertEquals(-1, s.selectedIndex)
    }

    @Test
    fun digitsGoIntoEditableCellsDuplicatesAreMarkedAndClearEmpties() {
        val s = open(1)
        // Finds the first row with two editable cells and puts the same digit in both. The second
        // entry is kept and the first is marked as a duplicate.
        val row = (0..8).first { r -> editable(s).count { it / 9 == r } >= 2 }
        val (a, b) = editable(s).filter { it / 9 == row }
        s.cardViews[a]!!.performClick()
        digit(s, 5).performClick()
        s.cardViews[b]!!.performClick()
        digit(s, 5).performClick()
        assertEquals("5", s.cardViews[b]!!.text.toString())
        assertEquals(ContextCompat.getColor(s, R.color.selected_wrong_card_background), background(s, a))

        // Clear empties the selected cell b and stores 0 for it.
        s.binding.numPad.clear.performClick()
        assertEquals("", s.cardViews[b]!!.text.toString())
        assertEquals(0, s.currentValues[b])
    }

    @Test
    fun hintCostsTwentyFiveCoinsAndNeedsThem() {
        val s = open(2)
        val cell = editable(s).first()
        // 24 is one below the hint price, so the hint does nothing. At 100 it costs 25, leaving
        // 75, and fills in the solution digit.
        d.g(s, 24)
        s.cardViews[cell]!!.performClick()
        s.binding.numPad.solution.performClick()
        assertEquals(24, d.b(s))
        assertEquals("", s.cardViews[cell]!!.text.toString())

        d.g(s, 100)
        s.binding.numPad.solution.performClick()
        assertEquals(75, d.b(s))
        assertEquals(s.sudokuSolution[cell].toString(), s.cardViews[cell]!!.text.toString())
    }

    @Test
    fun lastRightDigitShowsTheFinishDialogAndCountsTheLevel() {
        val s = open(4)
        val last = editable(s).last()
        // Fills every other editable cell straight into currentValues, bypassing the views, so the
        // last right digit completes the grid.
        editable(s).forEach { if (it != last) s.currentValues[it] = s.sudokuSolution[it] }
        s.cardViews[last]!!.performClick()
        assertNull(ShadowDialog.getLatestDialog())
        digit(s, s.sudokuSolution[last]).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<android.view.View>(R.id.play_again_sudoku))
        // The value read through d.f equals the finished level, 4.
        assertEquals(4, d.f(s))
    }

    @Test
    fun progressSurvivesLeavingAndReopeningTheLevel() {
        val s = open(6)
        val cell = editable(s).first()
        // Enters a digit other than the solution to show that wrong entries are saved as well.
        val wrong = (1..9).first { it != s.sudokuSolution[cell] }
        s.cardViews[cell]!!.performClick()
        digit(s, wrong).performClick()
        // Back leaves the screen; reopening the same level restores the entry in both the list and
        // the cell.
        s.binding.backButtonSudoku.performClick()
        idle()

        val again = open(6)
        assertEquals(wrong, again.currentValues[cell])
        assertEquals(wrong.toString(), again.cardViews[cell]!!.text.toString())
    }

    @Test
    fun restartAsksFirstThenPutsTheLevelBackToItsGivens() {
        val s = open(8)
        val cell = editable(s).first()
        val given = (0..80).first { !s.isEditable(it) }
        s.cardViews[cell]!!.performClick()
        digit(s, 5).performClick()

        // Cancel keeps the entry.
        s.binding.restartButton.performClick()
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.cancel_button)!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals("5", s.cardViews[cell]!!.text.toString())

        s.binding.restartButton.performClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.confirm_button)!!.performClick()
        assertFalse(dialog.isShowing)
        // Confirm puts every entry back to its given, blanks the edited cell and leaves the given
        // locked.
        assertEquals(s.sudokuQuestions, s.currentValues)
        assertEquals("", s.cardViews[cell]!!.text.toString())
        assertEquals(s.sudokuQuestions[given].toString(), s.cardViews[given]!!.text.toString())
        assertFalse(s.isEditable(given))
        // The selection went with the restart: a digit now goes nowhere.
        digit(s, 5).performClick()
        assertEquals(s.sudokuQuestions, s.currentValues)
    }

    @Test
    fun solveAllCancelKeepsTheCoinsConfirmSpendsFiveHundredAndSolves() {
        val s = open(3)
        // 600 covers the 500 price. Cancel keeps all 600 and changes no cell, while confirm leaves
        // 100 and fills in the solution.
        d.g(s, 600)
        s.binding.numPad.solveAll.performClick()
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.cancel_button)!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(600, d.b(s))
        assertEquals(s.sudokuQuestions, s.currentValues)

        s.binding.numPad.solveAll.performClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.confirm_button)!!.performClick()
        assertEquals(100, d.b(s))
        assertEquals(s.sudokuSolution, s.currentValues)

        // Play again starts the level over from its givens, without the finish dialog.
        val finish = ShadowDialog.getLatestDialog()
        // Checks that play again starts a new Sudoku screen, built here from the started intent.
        finish.findViewById<android.view.View>(R.id.play_again_sudoku)!!.performClick()
        val again = Robolectric.buildActivity(Sudoku::class.java, shadowOf(s).nextStartedActivity).setup().get()
        assertEquals(again.sudokuQuestions, again.currentValues)
        assertTrue(ShadowDialog.getLatestDialog() === finish)
    }

    @Test
    fun coinCardSheetPlaysTheRewardedAdAndCreditsFiftyCoins() {
        // Each confirmed ad adds 50, from 10 to 60 after one and to 160 after three; the label is
        // checked again after the sheet closes.
        val s = open(9)
        d.g(s, 10)
        s.binding.coinCard.performClick()
        idle()
        assertTrue(s.bottomSheetDialog.isShowing)
        assertEquals("10", s.getCoinsDialogBinding.coinsText.text.toString())

        s.getCoinsDialogBinding.confirmButton.performClick()
        idle()
        assertEquals(60, d.b(s))
        assertEquals("60", s.binding.coinTextSudoku.text.toString())

        // Two more ads, then the sheet closes: the shown count ends at the saved balance.
        repeat(2) { s.getCoinsDialogBinding.confirmButton.performClick(); idle() }
        s.bottomSheetDialog.dismiss()
        idle()
        assertEquals(160, d.b(s))
        assertEquals("160", s.binding.coinTextSudoku.text.toString())
    }

    @Test
    fun closingTheCoinSheetAgainAfterAHintKeepsTheNewBalance() {
        ConsentManager.adsInitialized = false // the sheet plays the Audience Network ad
        // One ad raises the balance from 10 to 60, and a hint at 25 then leaves 35. Opening and
        // closing the sheet again must show 35, not the earlier 60.
        val s = open(7)
        d.g(s, 10)
        s.binding.coinCard.performClick()
        idle()
        s.getCoinsDialogBinding.confirmButton.performClick()
        idle()
        s.bottomSheetDialog.dismiss()
        idle()
        assertEquals("60", s.binding.coinTextSudoku.text.toString())

        s.cardViews[editable(s).first()]!!.performClick()
        s.binding.numPad.solution.performClick()
        s.binding.coinCard.performClick()
        idle()
        s.bottomSheetDialog.dismiss()
        idle()
        assertEquals(35, d.b(s))
        assertEquals("35", s.binding.coinTextSudoku.text.toString())
    }
}
