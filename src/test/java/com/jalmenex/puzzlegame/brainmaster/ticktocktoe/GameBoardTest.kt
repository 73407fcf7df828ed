/*
 * Checks GameBoard's win, draw and minimax results on positions built from row strings: '.' leaves
 * a cell empty, and any other character is placed as that mark.
 */
package com.jalmenex.puzzlegame.brainmaster.ticktocktoe

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GameBoardTest {

    private fun board(vararg rows: String) = GameBoard().apply {
        rows.forEachIndexed { i, row -> row.forEachIndexed { j, c -> if (c != '.') placeMark(Cell(i, j), c.toString()) } }
    }

    @Test
    fun linesWinAndAFullBoardWithoutALineIsADraw() {
        assertTrue(board("X..", ".X.", "..X").hasXWon())
        assertTrue(board("..O", ".O.", "O..").hasOWon())
        assertTrue(board(".O.", ".O.", ".O.").isGameOver())
        val draw = board("XOX", "XOO", "OXX")
        assertFalse(draw.hasXWon() || draw.hasOWon())
        assertTrue(draw.isGameOver())
        assertFalse(board("XO.", "...", "...").isGameOver())
    }

    @Test
    fun minimaxTakesTheWinAndLeavesTheBoardAsItWas() {
        val game = board("XX.", "OO.", "...")
        // X is to move and holds (0,0) and (0,1), so the test expects a score of 1 with bestMove
        // at (0,2); five empty cells afterwards show that the search removed its trial marks.
        assertEquals(1, game.minimax(0, "X"))
        assertEquals(0, game.bestMove!!.row)
        assertEquals(2, game.bestMove!!.column)
        assertEquals(5, game.getEmptyCells().size)
    }
}
