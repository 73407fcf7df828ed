package com.jalmenex.puzzlegame.brainmaster.store

import android.app.Dialog
import android.view.View
import com.android.billingclient.api.ProductDetails
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.FinishDialogDelay
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.TicToc
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.TwoPlayerFragment
import com.jalmenex.puzzlegame.brainmaster.util.ConsentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

// kind 0: store purchase, otherwise: restart from the finish dialog
class TicTocFinishClickListener(
    private val owner: Any,
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {

    /**
     * Kind 0 needs a StoreActivity owner and a ProductDetails target; otherwise it needs a
     * TwoPlayerFragment owner and a Dialog target.
     */
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {
                val storeActivity = owner as StoreActivity
                val skuDetails = target as ProductDetails
                storeActivity.launchBillingFlow(skuDetails)
            }
            else -> {
                val fragment = owner as TwoPlayerFragment
                val finishDialog = target as Dialog
                // A shown native banner is dropped before the board restarts.
                if (ConsentManager.nativeImpressed) {
                    ConsentManager.nativeBannerAd = null
                }
                (fragment.activity as TicToc).showInterstitialAd()
                (fragment.activity as TicToc).loadInterstitialAd()
                // The dialog closes before the delayed follow-up starts.
                finishDialog.dismiss()
                // Starts the delayed follow-up in the fragment's lifecycle scope
                fragment.lifecycleScope.launch { FinishDialogDelay(fragment)() }
            }
        }
    }
}
