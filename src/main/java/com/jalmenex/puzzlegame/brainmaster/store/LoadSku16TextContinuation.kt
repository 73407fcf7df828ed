package com.jalmenex.puzzlegame.brainmaster.store

import com.android.billingclient.api.ProductDetails

internal class LoadSku16TextContinuation(
    private val activity: StoreActivity,
    private val productDetails: ProductDetails
) {
    fun invoke() {
        // setText receives null whenever oneTimePurchaseOfferDetails yields null; no fallback text.
        activity.binding.price2000Coins.setText(productDetails.oneTimePurchaseOfferDetails?.formattedPrice)
    }
}
