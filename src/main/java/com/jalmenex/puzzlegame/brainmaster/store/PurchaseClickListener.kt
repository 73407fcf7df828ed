/*
 * Starts the store's billing flow for the product given at construction each time the view is
 * clicked.
 */
package com.jalmenex.puzzlegame.brainmaster.store

import android.view.View
import com.android.billingclient.api.ProductDetails

class PurchaseClickListener(
        val activity: StoreActivity,
        val skuDetails: ProductDetails
) : View.OnClickListener {
    override fun onClick(view: View) {
        this.activity.launchBillingFlow(this.skuDetails)
    }
}
