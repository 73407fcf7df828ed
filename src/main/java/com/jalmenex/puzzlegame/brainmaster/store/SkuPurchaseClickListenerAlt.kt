package com.jalmenex.puzzlegame.brainmaster.store

import android.view.View
import com.android.billingclient.api.ProductDetails

/**
 * Behaves like SkuPurchaseClickListener: every click passes this listener's ProductDetails to the
 * store activity's launchBillingFlow.
 */
class SkuPurchaseClickListenerAlt(
    private val activity: StoreActivity,
    private val skuDetails: ProductDetails
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.launchBillingFlow(skuDetails)
    }
}
