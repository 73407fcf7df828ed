package com.jalmenex.puzzlegame.brainmaster.store

import com.android.billingclient.api.ProductDetails

internal class LoadSku7TextContinuation(
    private val activity: StoreActivity,
    private val productDetails: ProductDetails
) {
    fun invoke() {
        // Null oneTimePurchaseOfferDetails is forwarded to setText rather than skipped.
        activity.binding.price50Keys.setText(productDetails.oneTimePurchaseOfferDetails?.formattedPrice)
    }
}
