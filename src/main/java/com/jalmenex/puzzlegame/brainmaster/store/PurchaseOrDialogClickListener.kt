/*
 * Handles two click uses chosen by kind: kind 0 starts the store purchase flow for a product,
 * while any other kind restarts an easy tic-tac-toe game from a finish dialog. The restart picks a
 * new first-move mode, shows an interstitial and requests the next one, dismisses the dialog, then
 * resets the board in a coroutine.
 */
package com.jalmenex.puzzlegame.brainmaster.store

import android.app.Dialog
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.EasyFragment
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.TicToc
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.resetEasyBoard
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import kotlinx.coroutines.launch
import kotlin.random.Random

class PurchaseOrDialogClickListener(val owner: Any, val kind: Int, val payload: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val activity: StoreActivity = this.owner as StoreActivity
                val skuDetails: ProductDetails = this.payload as ProductDetails
                activity.launchBillingFlow(skuDetails)
            }
            else -> {
                val fragment: EasyFragment = this.owner as EasyFragment
                val dialog: Dialog = this.payload as Dialog
                // nextInt's upper bound is exclusive, so the mode is one of 0 to 4.
                fragment.firstMoveMode = Random.Default.nextInt(0, 5)
                Log.d(fragment.TAG, "finishDialogButtons: ${fragment.firstMoveMode}")
                if (ConsentManager.nativeImpressed) {
                    ConsentManager.nativeBannerAd = null
                }
                (fragment.activity as TicToc).showInterstitialAd()
                (fragment.activity as TicToc).loadInterstitialAd()
                dialog.dismiss()
                // The reset runs in the fragment's lifecycle scope and is cancelled if that
                // lifecycle is destroyed.
                fragment.lifecycleScope.launch { resetEasyBoard(fragment) }
            }
        }
    }
}
