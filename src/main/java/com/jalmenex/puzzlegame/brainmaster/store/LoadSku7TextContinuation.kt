package com.jalmenex.puzzlegame.brainmaster.store

import com.android.billingclient.api.j

internal class LoadSku7TextContinuation(
    private val activity: StoreActivity,
    private val productDetails: j
) {
    fun invoke() {
        // Null from a() is forwarded to setText rather than skipped.
        activity.binding.priceText7.setText(productDetails.a()?.a)
    }
}
