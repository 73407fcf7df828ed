/*
 * Waits half a second, then gives the easy fragment a new board, sets each cell state to 5 and
 * redraws.
 */
package com.jalmenex.puzzlegame.brainmaster.ticktocktoe

import kotlinx.coroutines.delay

suspend fun resetEasyBoard(fragment: EasyFragment) {
    delay(500)
    fragment.board = GameBoard()
    fragment.cellStates.fill(5)

    fragment.mapBoardToUi()

}
