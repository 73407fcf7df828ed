package com.jalmenex.puzzlegame.brainmaster.store

import com.android.billingclient.api.ProductDetails

internal class LoadSku13TextContinuation(
    private val activity: StoreActivity,
    private val productDetails: ProductDetails
) {
    fun invoke() {
        // A null oneTimePurchaseOfferDetails still reaches setText as null text.
        activity.binding.price1000Coins.setText(productDetails.oneTimePurchaseOfferDetails?.formattedPrice)
    }
}
