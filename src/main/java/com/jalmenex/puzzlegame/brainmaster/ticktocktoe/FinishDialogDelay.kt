/*
 * Waits half a second, then gives the fragment a fresh GameBoard and redraws it.
 */
package com.jalmenex.puzzlegame.brainmaster.ticktocktoe

import kotlinx.coroutines.delay

class FinishDialogDelay(private val fragment: TwoPlayerFragment) {
    suspend operator fun invoke() {
        delay(500)
        fragment.board = GameBoard()
        fragment.refreshBoard()
    }
}
