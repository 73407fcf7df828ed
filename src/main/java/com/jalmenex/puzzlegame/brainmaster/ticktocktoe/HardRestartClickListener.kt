/*
 * Restarts the hard game: shows an interstitial ad and starts loading the next one, closes the
 * dialog, then starts a fresh board after half a second.
 */
package com.jalmenex.puzzlegame.brainmaster.ticktocktoe

import android.app.Dialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HardRestartClickListener(private val dialog: Dialog,
                               private val fragment: HardFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.apply {
            // The stored banner is dropped only when nativeImpressed is true.
            if (ConsentManager.nativeImpressed) {
                ConsentManager.nativeBannerAd = null
            }
            (activity as TicToc).showInterstitialAd()
            (activity as TicToc).loadInterstitialAd()
            dialog.dismiss()
            // This runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
            // destroyed during the delay.
            lifecycleScope.launch {
                delay(500)
                board = GameBoard()
                refreshBoard()
            }
        }
    }
}
