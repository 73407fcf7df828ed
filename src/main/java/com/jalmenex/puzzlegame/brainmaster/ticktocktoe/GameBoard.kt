/*
 * Stores a 3x3 grid of "X", "O" or empty marks, detects wins and full boards, and searches moves
 * with minimax. minimax writes each trial mark into cells, recurses with the other player, then
 * blanks that cell again, so the grid ends as it started. At the top call (count 0), it leaves its
 * chosen cell in bestMove for the caller to read.
 */
package com.jalmenex.puzzlegame.brainmaster.ticktocktoe

import kotlin.math.max
import kotlin.math.min

class GameBoard {

    /**
     * An empty entry is either null or "", and getEmptyCells treats both alike.
     */
    val cells = Array(3) { arrayOfNulls<String>(3) }
    var bestMove: Cell? = null

    /**
     * Scans row by row, so cells come back in row-major order, e.g. (0,0), (0,1), (0,2), (1,0).
     */
    fun getEmptyCells(): ArrayList<Cell> {
        val list = ArrayList<Cell>()
        for (i in cells.indices) {
            for (j in cells.indices) {
                if (cells[i][j].isNullOrEmpty()) {
                    list.add(Cell(i, j))
                }
            }
        }
        return list
    }

    fun hasXWon(): Boolean {
        // diag
        if (cells[0][0] == cells[1][1] && cells[0][0] == cells[2][2] && cells[0][0] == "X") {
            return true
        }
        if (cells[0][2] == cells[1][1] && cells[0][2] == cells[2][0] && cells[0][2] == "X") {
            return true
        }
        // row & col
        for (i in cells.indices) {
            if (cells[i][0] == cells[i][1] && cells[i][0] == cells[i][2] && cells[i][0] == "X") {
                return true
            }
            if (cells[0][i] == cells[1][i] && cells[0][i] == cells[2][i] && cells[0][i] == "X") {
                return true
            }
        }
        return false
    }

    fun hasOWon(): Boolean {
        // diag
        if (cells[0][0] == cells[1][1] && cells[0][0] == cells[2][2] && cells[0][0] == "O") {
            return true
        }
        if (cells[0][2] == cells[1][1] && cells[0][2] == cells[2][0] && cells[0][2] == "O") {
            return true
        }
        // row & col
        for (i in cells.indices) {
            if (cells[i][0] == cells[i][1] && cells[i][0] == cells[i][2] && cells[i][0] == "O") {
                return true
            }
            if (cells[0][i] == cells[1][i] && cells[0][i] == cells[2][i] && cells[0][i] == "O") {
                return true
            }
        }
        return false
    }

    /**
     * A full board with no winner counts as over, that is, a draw.
     */
    fun isGameOver(): Boolean {
        return hasXWon() || hasOWon() || getEmptyCells().isEmpty()
    }

    fun placeMark(cell: Cell, turn: String) {
        cells[cell.row][cell.column] = turn
    }

    fun placeX(i: Int, j: Int) {
        cells[i][j] = "X"
    }

    /**
     * Scores an X win as +1, an O win as -1 and a full board as 0; X takes the maximum and O the
     * minimum.
     */
    fun minimax(count: Int, turn: String): Int {
        if (hasXWon()) return +1
        if (hasOWon()) return -1

        var bestScore = Int.MAX_VALUE
        var maxEvaluation = Int.MIN_VALUE

        if (getEmptyCells().isEmpty()) return 0

        for (i in getEmptyCells().indices) {
            val curCell = getEmptyCells()[i]

            if (turn == "X") {
                placeMark(curCell, turn)
                val currentScore = minimax(count + 1, "O")
                maxEvaluation = max(currentScore, maxEvaluation)
                // At the root, any move that does not lose for X becomes bestMove, and later ones
                // overwrite earlier ones.
                if (currentScore >= 0) {
                    if (count == 0) bestMove = curCell
                }
                // +1 cannot be beaten, so the search stops; the mark is cleared here because break
                // skips the undo at the end of the loop.
                if (currentScore == 1) {
                    cells[curCell.row][curCell.column] = ""
                    break
                }
                // If X reaches the last root move and every move loses, that last cell becomes
                // bestMove, so a move is still chosen.
                if (i == getEmptyCells().size - 1 && maxEvaluation < 0) {
                    if (count == 0) bestMove = curCell
                }
            } else if (turn == "O") {
                placeMark(curCell, turn)
                val currentScore = minimax(count + 1, "X")
                bestScore = min(currentScore, bestScore)
                // -1 is the best result O can get, so the remaining cells are not tried.
                if (bestScore == -1) {
                    cells[curCell.row][curCell.column] = ""
                    break
                }
            }
            // Writes "" rather than null; getEmptyCells still counts the cell as empty.
            cells[curCell.row][curCell.column] = ""
        }
        return if (turn == "X") maxEvaluation else bestScore
    }

}
