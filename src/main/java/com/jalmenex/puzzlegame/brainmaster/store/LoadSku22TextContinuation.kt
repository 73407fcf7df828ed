package com.jalmenex.puzzlegame.brainmaster.store

import com.android.billingclient.api.j

internal class LoadSku22TextContinuation(
    private val activity: StoreActivity,
    private val productDetails: j
) {
    fun invoke() {
        // A null from a() still reaches setText as null text.
        activity.binding.priceText22.setText(productDetails.a()?.a)
    }
}
