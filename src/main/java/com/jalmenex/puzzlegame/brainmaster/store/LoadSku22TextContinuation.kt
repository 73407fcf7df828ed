package com.jalmenex.puzzlegame.brainmaster.store

import com.android.billingclient.api.ProductDetails

internal class LoadSku22TextContinuation(
    private val activity: StoreActivity,
    private val productDetails: ProductDetails
) {
    fun invoke() {
        // A null oneTimePurchaseOfferDetails still reaches setText as null text.
        activity.binding.price10000Coins.setText(productDetails.oneTimePurchaseOfferDetails?.formattedPrice)
    }
}
