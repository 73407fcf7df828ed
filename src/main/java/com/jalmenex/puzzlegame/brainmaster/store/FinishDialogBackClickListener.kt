/*
 * Click handler for two screens: kind 0 treats owner as StoreActivity and target as ProductDetails
 * and starts billing, while any other kind needs a Dialog owner and a TwoPlayerFragment target, or
 * the casts throw.
 */
package com.jalmenex.puzzlegame.brainmaster.store

import android.app.Dialog
import android.view.View
import com.android.billingclient.api.ProductDetails
import com.jalmenex.puzzlegame.brainmaster.ticktocktoe.TwoPlayerFragment

// kind 0: store purchase, otherwise: close the finish dialog and go back
class FinishDialogBackClickListener(
    private val owner: Any,
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {
                val storeActivity = owner as StoreActivity
                val skuDetails = target as ProductDetails
                storeActivity.launchBillingFlow(skuDetails)
            }
            else -> {
                val finishDialog = owner as Dialog
                val fragment = target as TwoPlayerFragment
                // The dialog is closed before back is dispatched; if the fragment has no activity,
                // only the dismissal happens.
                finishDialog.dismiss()
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
