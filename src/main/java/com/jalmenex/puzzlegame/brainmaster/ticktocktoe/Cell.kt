/*
 * Holds a board position as a row and column index pair.
 */
package com.jalmenex.puzzlegame.brainmaster.ticktocktoe

class Cell(val row: Int, val column: Int) {

}
