package com.jalmenex.puzzlegame.brainmaster.store

import android.view.View
import com.android.billingclient.api.ProductDetails

/**
 * Click listener bound to one product: each click hands the stored ProductDetails to
 * StoreActivity.launchBillingFlow.
 */
class SkuPurchaseClickListener(
    private val activity: StoreActivity,
    private val skuDetails: ProductDetails
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.launchBillingFlow(skuDetails)
    }
}
