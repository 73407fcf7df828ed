/*
 * After a 300 ms pause, draws a circle in cell [i][j] of the hard fragment, animates it to full
 * opacity and size, and tints it.
 */
package com.jalmenex.puzzlegame.brainmaster.ticktocktoe

import androidx.core.content.ContextCompat
import com.jalmenex.puzzlegame.brainmaster.R
import kotlinx.coroutines.delay

suspend fun revealHardCell(fragment: HardFragment, i: Int, j: Int) {
    delay(300)

    fragment.cellViews[i][j]?.setImageResource(R.drawable.ic_circle)

    fragment.cellViews[i][j]?.animate()?.alpha(1f)?.scaleX(1f)?.scaleY(1f)?.start()
    fragment.cellViews[i][j]?.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary))
    // Disabling the view keeps the cell from being tapped again.
    fragment.cellViews[i][j]?.isEnabled = false
}
