package com.jalmenex.puzzlegame.brainmaster.store

import com.android.billingclient.api.ProductDetails

internal class LoadSku10TextContinuation(
    private val activity: StoreActivity,
    private val productDetails: ProductDetails
) {
    fun invoke() {
        // Without one-time offer details, null is passed to setText, not skipped.
        activity.binding.price100Keys.setText(productDetails.oneTimePurchaseOfferDetails?.formattedPrice)
    }
}
