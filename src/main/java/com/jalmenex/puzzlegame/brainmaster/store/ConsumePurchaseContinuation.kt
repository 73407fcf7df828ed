/*
 * Suspends the caller until the deferred handed to c is completed for this purchase, returning
 * null at once when the activity has no billing client.
 */
package com.jalmenex.puzzlegame.brainmaster.store

import com.android.billingclient.api.c
import com.android.billingclient.api.f0
import com.android.billingclient.api.g
import com.android.billingclient.api.g0
import com.android.billingclient.api.i
import com.android.billingclient.api.y
import kotlinx.coroutines.CompletableDeferred

internal class ConsumePurchaseContinuation(
    private val activity: StoreActivity,
    private val purchase: g
) {
    suspend fun invoke(): i? {
        val cl = activity.billingClient ?: return null
        val deferred = CompletableDeferred<i>()
        val billingResult = c(deferred)

        // When cl.d() is false, nothing is scheduled and the result is reported right away with
        // y.g.
        if (!cl.d()) {
            billingResult.a(y.g, purchase.a)
        } else {
            val consumeTask = f0(cl, purchase, billingResult)
            val task = cl.g(consumeTask, 30000L, g0(billingResult, 0, purchase), cl.e());
            // The consume request could not be scheduled, report an error result instead
            if (task == null) {
                // For example, cl.a of 0 or 3 selects y.g, while 1 selects y.e.
                val errorResult = if(cl.a != 0 && cl.a != 3) y.e else y.g;
                billingResult.a(errorResult, purchase.a)
            }
        }

        // No timeout applies to this await itself.
        return deferred.await()
    }
}
