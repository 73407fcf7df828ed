package com.jalmenex.puzzlegame.brainmaster.store

import com.android.billingclient.api.ProductDetails

internal class LoadSku19TextContinuation(
    private val activity: StoreActivity,
    private val productDetails: ProductDetails
) {
    fun invoke() {
        // Null oneTimePurchaseOfferDetails is forwarded to setText rather than skipped.
        activity.binding.price5000Coins.setText(productDetails.oneTimePurchaseOfferDetails?.formattedPrice)
    }
}
