package com.jalmenex.puzzlegame.brainmaster.store

import android.widget.Toast

/**
 * When invoked, shows a short "Payment Pending" toast through the store activity's application
 * context.
 */
class PaymentPendingCoroutine(private val activity: StoreActivity) {
    suspend operator fun invoke(){
        Toast.makeText(activity.applicationContext, "Payment Pending", Toast.LENGTH_SHORT).show()
    }
}
