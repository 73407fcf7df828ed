/*
 * Mutable holder for four reward counters, each starting at zero.
 */
package com.jalmenex.puzzlegame.brainmaster.home

class RewardCounts(
    var keys: Int = 0,
    var coins: Int = 0,
    var quiz: Int = 0,
    var sudoku: Int = 0
)
