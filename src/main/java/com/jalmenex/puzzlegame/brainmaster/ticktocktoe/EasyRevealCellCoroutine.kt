/*
 * After a 300 ms pause, draws a circle in the given easy-mode cell, animates it to full opacity
 * and size, and tints it.
 */
package com.jalmenex.puzzlegame.brainmaster.ticktocktoe

import androidx.core.content.ContextCompat
import com.jalmenex.puzzlegame.brainmaster.R
import kotlinx.coroutines.delay

suspend fun revealEasyCell(fragment: EasyFragment, row: Int, column: Int) {
    delay(300)

    fragment.cellImages[row][column]?.setImageResource(R.drawable.ic_circle)

    fragment.cellImages[row][column]?.animate()?.alpha(1f)?.scaleX(1f)?.scaleY(1f)?.start()
    fragment.cellImages[row][column]?.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary))
    // Disabling the view keeps the revealed cell from being tapped again; a null image view is
    // skipped by the safe calls.
    fragment.cellImages[row][column]?.isEnabled = false
}
