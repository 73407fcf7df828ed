/*
 * Receives the store's product details and fills the store screen from them. On success with a
 * non-empty list it stops the pull-to-refresh indicator and, for each recognised product id,
 * starts a main-dispatcher coroutine for that product and gives the matching price and buy views
 * click listeners built with the same ProductDetails. Unrecognised ids are skipped. A response
 * code of 2 shows a connection toast and puts "Error" in all eight price views; any other code, or
 * success with an empty list, changes nothing and leaves the refresh indicator as it was.
 */
package com.jalmenex.puzzlegame.brainmaster.store

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.jalmenex.puzzlegame.brainmaster.home.HomeClickListener
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.MultiActionClickListener
import com.jalmenex.puzzlegame.brainmaster.splashscreen.DialogAndStoreClickListener
import com.jalmenex.puzzlegame.brainmaster.splashscreen.SwitchingClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the store's product list. target must be the StoreActivity.
 */
class StoreQueryHandler(val target: Any) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, list: List<ProductDetails>) {
        // The cast throws ClassCastException if target is not a StoreActivity.
        val activity = this.target as StoreActivity
        // 0 is BillingResponseCode.OK in the Play Billing library; an empty list is treated like
        // no reply and nothing is updated.
        if (billingResult.responseCode == 0 && !list.isEmpty()) {
            // The indicator is stopped once before the loop, so it stops even when no product id
            // matches.
            activity.binding.swipeRefreshLayout.isRefreshing = false
            for (skuDetails in list) {
                Log.i("Billing", skuDetails.productId)
                // Ids must match exactly; for example "purchase_50_keys" wires price50Keys and
                // buy50Keys, and a product missing from the list gets no listeners here.
                when (skuDetails.productId) {
                    "purchase_20_keys" -> {
                        // The coroutine uses the activity's lifecycle scope, so it is cancelled if
                        // the activity is destroyed, and runs on the main thread.
                        activity.lifecycleScope.launch(Dispatchers.Main) { LoadSku4TextContinuation(activity, skuDetails).invoke() }
                        activity.binding.price20Keys.setOnClickListener(FinishDialogBackClickListener(activity, 0, skuDetails))
                        activity.binding.buy20Keys.setOnClickListener(SkuPurchaseClickListenerAlt(activity, skuDetails))
                    }
                    "purchase_5000_coins" -> {
                        activity.lifecycleScope.launch(Dispatchers.Main) { LoadSku19TextContinuation(activity, skuDetails).invoke() }
                        activity.binding.price5000Coins.setOnClickListener(StoreDialogClickListener(activity, skuDetails, 0))
                        activity.binding.buy5000Coins.setOnClickListener(TicTocHardClickListener(activity, skuDetails, 0))
                    }
                    "purchase_100_keys" -> {
                        activity.lifecycleScope.launch(Dispatchers.Main) { LoadSku10TextContinuation(activity, skuDetails).invoke() }
                        activity.binding.price100Keys.setOnClickListener(HomeClickListener(activity, 1, skuDetails))
                        activity.binding.buy100Keys.setOnClickListener(SwitchingClickListener(activity, 1, skuDetails))
                    }
                    "purchase_2000_coins" -> {
                        activity.lifecycleScope.launch(Dispatchers.Main) { LoadSku16TextContinuation(activity, skuDetails).invoke() }
                        // DialogClickListener with kind 0 casts its owner to StoreActivity and
                        // calls launchBillingFlow with this product.
                        activity.binding.price2000Coins.setOnClickListener(DialogClickListener(activity, skuDetails, 0))
                        activity.binding.buy2000Coins.setOnClickListener(FinishDialogBackClickListener(activity, 0, skuDetails))
                    }
                    "purchase_1000_coins" -> {
                        activity.lifecycleScope.launch(Dispatchers.Main) { LoadSku13TextContinuation(activity, skuDetails).invoke() }
                        activity.binding.price1000Coins.setOnClickListener(DialogAndStoreClickListener(activity, 1, skuDetails))
                        // PurchaseOrDialogClickListener with kind 0 likewise starts the billing
                        // flow for this product.
                        activity.binding.buy1000Coins.setOnClickListener(PurchaseOrDialogClickListener(activity, 0, skuDetails))
                    }
                    "purchase_50_keys" -> {
                        activity.lifecycleScope.launch(Dispatchers.Main) { LoadSku7TextContinuation(activity, skuDetails).invoke() }
                        activity.binding.price50Keys.setOnClickListener(DialogClickListener(activity, skuDetails, 0))
                        // PurchaseClickListener always starts the billing flow for the product it
                        // holds.
                        activity.binding.buy50Keys.setOnClickListener(PurchaseClickListener(activity, skuDetails))
                    }
                    "purchase_10000_coins" -> {
                        activity.lifecycleScope.launch(Dispatchers.Main) { LoadSku22TextContinuation(activity, skuDetails).invoke() }
                        activity.binding.price10000Coins.setOnClickListener(StoreDialogClickListener(activity, skuDetails, 0))
                        activity.binding.buy10000Coins.setOnClickListener(MultiActionClickListener(activity, 1, skuDetails))
                    }
                    "purchase_10_keys" -> {
                        activity.lifecycleScope.launch(Dispatchers.Main) { LoadSku1TextContinuation(activity, skuDetails).invoke() }
                        activity.binding.price10Keys.setOnClickListener(PurchaseClickListener(activity, skuDetails))
                        activity.binding.buy10Keys.setOnClickListener(PurchaseOrDialogClickListener(activity, 0, skuDetails))
                    }
                    else -> {
                    }
                }
            }
        } else if (billingResult.responseCode == 2) {
            // Response code 2 is BillingResponseCode.SERVICE_UNAVAILABLE; duration 1 is
            // Toast.LENGTH_LONG.
            Toast.makeText(activity, "No/Poor Internet Connection", 1).show()
            activity.binding.swipeRefreshLayout.isRefreshing = false
            // All eight price views show "Error" because no product details arrived to fill any of
            // them, and their click listeners are left as they were.
            activity.binding.price10Keys.text = "Error"
            activity.binding.price20Keys.text = "Error"
            activity.binding.price50Keys.text = "Error"
            activity.binding.price100Keys.text = "Error"
            activity.binding.price1000Coins.text = "Error"
            activity.binding.price2000Coins.text = "Error"
            activity.binding.price5000Coins.text = "Error"
            activity.binding.price10000Coins.text = "Error"
        }
    }
}
