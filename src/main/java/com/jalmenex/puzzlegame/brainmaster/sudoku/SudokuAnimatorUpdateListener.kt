package com.jalmenex.puzzlegame.brainmaster.sudoku

import android.animation.ValueAnimator
import com.jalmenex.puzzlegame.brainmaster.home.CoinsValueAnimatorListener

/**
 * Writes the animated coin count into the get-coins sheet of a Sudoku screen.
 */
class SudokuAnimatorUpdateListener(sudoku: Sudoku) :
    ValueAnimator.AnimatorUpdateListener by CoinsValueAnimatorListener(2, sudoku)
