package com.jalmenex.puzzlegame.brainmaster.ticktocktoe

import androidx.core.content.ContextCompat
import com.jalmenex.puzzlegame.brainmaster.R
import kotlinx.coroutines.delay

// Shows a circle in the given cell after a short delay, tints it and disables the cell.
suspend fun RevealCellCoroutine(mediumFragment: MediumFragment, row: Int, column: Int) {
    // Cancelling the calling coroutine during this pause leaves the cell untouched.
    delay(300)
    mediumFragment.cellViews[row][column]?.setImageResource(R.drawable.ic_circle)
    mediumFragment.cellViews[row][column]?.animate()?.alpha(1f)?.scaleX(1f)?.scaleY(1f)?.start()
    mediumFragment.cellViews[row][column]?.setColorFilter(
        ContextCompat.getColor(
            mediumFragment.requireContext(),
            R.color.colorPrimary
        )
    )
    // A disabled view gets no clicks, so this cell cannot be played again.
    mediumFragment.cellViews[row][column]?.isEnabled = false
}
