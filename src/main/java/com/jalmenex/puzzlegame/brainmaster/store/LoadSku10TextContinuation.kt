package com.jalmenex.puzzlegame.brainmaster.store

import com.android.billingclient.api.j

internal class LoadSku10TextContinuation(
    private val activity: StoreActivity,
    private val productDetails: j
) {
    fun invoke() {
        // When a() returns null, null is passed to setText, not skipped.
        activity.binding.priceText10.setText(productDetails.a()?.a)
    }
}
