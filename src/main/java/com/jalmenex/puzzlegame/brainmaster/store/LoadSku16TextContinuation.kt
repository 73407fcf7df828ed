package com.jalmenex.puzzlegame.brainmaster.store

import com.android.billingclient.api.j

internal class LoadSku16TextContinuation(
    private val activity: StoreActivity,
    private val productDetails: j
) {
    fun invoke() {
        // setText receives null whenever productDetails.a() yields null; no fallback text.
        activity.binding.priceText16.setText(productDetails.a()?.a)
    }
}
