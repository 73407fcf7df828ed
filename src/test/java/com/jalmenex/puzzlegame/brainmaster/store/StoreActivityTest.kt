/*
 * Tests StoreActivity's billing callbacks without a store connection by calling onPurchasesUpdated
 * and StoreQueryHandler.onProductDetailsResponse directly with hand-built results and purchases.
 * The tests pass values to d, read them back and compare them before and after each call. Each
 * outcome is confirmed by the latest toast text.
 */
package com.jalmenex.puzzlegame.brainmaster.store

import android.os.Looper
import com.airbnb.lottie.d
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StoreActivityTest {

    /**
     * Tries up to 100 passes of 100 ms virtual and 20 ms real time so that work from other threads
     * can land. On timeout it returns silently and leaves the next assert to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Builds a result that carries only a response code.
     */
    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    /**
     * Builds a purchase from JSON. In the billing library's JSON, state 0 reads as purchased and 4
     * as pending; the token differs per product.
     */
    private fun purchase(product: String, state: Int) = Purchase(
        """{"orderId":"GPA.test","packageName":"com.jalmenex.puzzlegame.brainmaster","productId":"$product","purchaseTime":1,"purchaseState":$state,"purchaseToken":"token-$product"}""",
        "signature")

    @Test
    fun storeCountsUpTheBalancesAndCreditsACompletedPurchase() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        d.h(app, 5)
        d.g(app, 300)
        val store = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("5", store.binding.counterText.text.toString())

        // A completed 20-key purchase moves the value from 5 to 25, and the coin pack moves 300 to
        // 1300.
        store.onPurchasesUpdated(result(0), mutableListOf(purchase("purchase_20_keys", 0)))
        idleUntil { d.c(store) != 5 }
        assertEquals(25, d.c(store))
        assertEquals("Purchase successful", ShadowToast.getTextOfLatestToast())

        store.onPurchasesUpdated(result(0), mutableListOf(purchase("purchase_1000_coins", 0)))
        idleUntil { d.b(store) != 300 }
        assertEquals(1300, d.b(store))
        // Two more virtual seconds let the counter show 25.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("25", store.binding.counterText.text.toString())
    }

    @Test
    fun pendingPurchaseCreditsNothingAndFailedResultsAreReported() {
        val store = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        d.h(store, 7)
        // A pending purchase leaves the value at 7 and shows only the pending toast.
        store.onPurchasesUpdated(result(0), mutableListOf(purchase("purchase_10_keys", 4)))
        idleUntil { ShadowToast.getTextOfLatestToast() == "Payment is pending" }
        assertEquals("Payment is pending", ShadowToast.getTextOfLatestToast())
        assertEquals(7, d.c(store))

        // Codes 1, 7 and 6 are the billing library's user-cancelled, item-already-owned and error
        // codes, and each gives its own toast.
        store.onPurchasesUpdated(result(1), null)
        assertEquals("Transaction Cancelled", ShadowToast.getTextOfLatestToast())
        store.onPurchasesUpdated(result(7), null)
        assertEquals("Previous transaction is in progress , check after few minutes", ShadowToast.getTextOfLatestToast())
        store.onPurchasesUpdated(result(6), null)
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unavailableProductQueryShowsErrorPrices() {
        val store = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        // Code 2 with no product details shows a connection toast and puts "Error" in place of the
        // prices.
        StoreQueryHandler(store).onProductDetailsResponse(result(2), emptyList())
        assertEquals("No/Poor Internet Connection", ShadowToast.getTextOfLatestToast())
        assertEquals("Error", store.binding.price10Keys.text.toString())
        assertEquals("Error", store.binding.price10000Coins.text.toString())
    }
}
