/*
 * Restarts the medium game. It picks a new aiMode, resets cellValues, shows an interstitial ad and
 * starts loading the next one, then after half a second starts a fresh board and updates the cell
 * views.
 */
package com.jalmenex.puzzlegame.brainmaster.ticktocktoe

import android.app.Dialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class MediumRestartClickListener(
    private val dialog: Dialog,
    private val fragment: MediumFragment
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.apply {
            // The upper bound of nextInt is exclusive, so aiMode falls in 0 to 4.
            aiMode= Random.nextInt(0, 5)

            if (ConsentManager.nativeImpressed) {
                ConsentManager.nativeBannerAd = null
            }
            cellValues.clear()
            // cellValues is given a new list of nine 5s, one entry per cell.
            cellValues = mutableListOf(5, 5, 5, 5, 5, 5, 5, 5, 5)

            (activity as TicToc).showInterstitialAd()
            (activity as TicToc).loadInterstitialAd()
            dialog.dismiss()
            // Runs in the fragment's lifecycleScope, so the reset is cancelled if the fragment is
            // destroyed during the delay.
            lifecycleScope.launch {
                delay(500)
                board = GameBoard()
                updateCellViews()

            }
        }
    }


}
