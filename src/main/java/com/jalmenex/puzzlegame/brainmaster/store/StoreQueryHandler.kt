package com.jalmenex.puzzlegame.brainmaster.store

import android.database.Cursor
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.j
import com.jalmenex.puzzlegame.brainmaster.GeneralClickListener
import com.jalmenex.puzzlegame.brainmaster.home.HomeClickListener
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.CalculationClickListener
import com.jalmenex.puzzlegame.brainmaster.smartcalculation.MultiActionClickListener
import com.jalmenex.puzzlegame.brainmaster.splashscreen.DialogAndStoreClickListener
import com.jalmenex.puzzlegame.brainmaster.splashscreen.SwitchingClickListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.o
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.j0
import java.util.HashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One object serves several callback interfaces. Which type target must be depends on the callback
 * invoked, and a mismatched target throws ClassCastException.
 */
class StoreQueryHandler(val target: Any) : SynchronizationGuard.CriticalSection<Any?>,
    SQLiteEventStore.Function<Cursor, Any?>, Deferred.DeferredHandler<com.google.firebase.auth.internal.b>,
    OnCompleteListener<Any?> {

    override fun execute(): Any? {
        (this.target as o).i.a()
        // This critical section yields no value.
        return null
    }

    /**
     * Sets the pending result to null whether or not the task succeeded. trySetResult leaves an
     * already completed result unchanged.
     */
    override fun onComplete(task: Task<Any?>) {
        (this.target as j0.a).b.trySetResult(null)
    }

    /**
     * Stores the provider's value once the deferred dependency becomes available.
     */
    override fun handle(provider: Provider<com.google.firebase.auth.internal.b>) {
        (this.target as com.google.firebase.database.android.e).b.set(provider.get())
    }

    // Groups the metadata rows by event id
    override fun apply(cursor: Cursor): Any? {
        val metadataIndex = this.target as MutableMap<Long, MutableSet<SQLiteEventStore.Metadata>>
        // The cursor starts before the first row, so an empty cursor leaves the map unchanged.
        while (cursor.moveToNext()) {
            // Column 0 is the event id, and columns 1 and 2 form the metadata pair.
            val id = cursor.getLong(0)
            var set = metadataIndex[id]
            // The first row for an id creates its set. Later rows with the same id add to that
            // set.
            if (set == null) {
                set = HashSet()
                metadataIndex[id] = set
            }
            set.add(SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }

    /**
     * In Play Billing, response code 0 is OK and 2 is SERVICE_UNAVAILABLE.
     */
    fun onPurchasesUpdated(billingResult: BillingResult, list: ArrayList<j>) {
        val activity = this.target as StoreActivity
        // Only a successful result with at least one product fills the store. Any code other than
        // 0 or 2 leaves the views unchanged.
        if (billingResult.responseCode == 0 && !list.isEmpty()) {
            // Stops the pull-to-refresh indicator once products arrive.
            activity.binding.swipeRefresh.isRefreshing = false
            for (skuDetails in list) {
                Log.i("Billing", skuDetails.c)
                // Product ids outside these eight are ignored, and their views get no listener.
                when (skuDetails.c) {
                    "purchase_20_keys" -> {
                        // For each product, its price text loads on Main, and both its price and
                        // buy views get a listener holding this skuDetails.
                        activity.lifecycleScope.launch(Dispatchers.Main, block = LoadSku4TextContinuation(activity, skuDetails))
                        activity.binding.price20Keys.setOnClickListener(FinishDialogBackClickListener(activity, 0, skuDetails))
                        activity.binding.buy20Keys.setOnClickListener(SkuPurchaseClickListenerAlt(activity, skuDetails))
                    }
                    "purchase_5000_coins" -> {
                        activity.lifecycleScope.launch(Dispatchers.Main, block = LoadSku19TextContinuation(activity, skuDetails))
                        activity.binding.price5000Coins.setOnClickListener(StoreDialogClickListener(activity, skuDetails, 0))
                        activity.binding.buy5000Coins.setOnClickListener(TicTocHardClickListener(activity, skuDetails, 0))
                    }
                    "purchase_100_keys" -> {
                        activity.lifecycleScope.launch(Dispatchers.Main, block = LoadSku10TextContinuation(activity, skuDetails))
                        activity.binding.price100Keys.setOnClickListener(HomeClickListener(activity, 1, skuDetails))
                        activity.binding.buy100Keys.setOnClickListener(SwitchingClickListener(activity, 1, skuDetails))
                    }
                    "purchase_2000_coins" -> {
                        activity.lifecycleScope.launch(Dispatchers.Main, block = LoadSku16TextContinuation(activity, skuDetails))
                        activity.binding.price2000Coins.setOnClickListener(CalculationClickListener(activity, skuDetails, 1))
                        activity.binding.buy2000Coins.setOnClickListener(GeneralClickListener(activity, 1, skuDetails))
                    }
                    "purchase_1000_coins" -> {
                        activity.lifecycleScope.launch(Dispatchers.Main, block = LoadSku13TextContinuation(activity, skuDetails))
                        activity.binding.price1000Coins.setOnClickListener(DialogAndStoreClickListener(activity, 1, skuDetails))
                        activity.binding.buy1000Coins.setOnClickListener(PurchaseOrDialogClickListener(activity, 0, skuDetails))
                    }
                    "purchase_50_keys" -> {
                        activity.lifecycleScope.launch(Dispatchers.Main, block = LoadSku7TextContinuation(activity, skuDetails))
                        activity.binding.price50Keys.setOnClickListener(DialogClickListener(activity, skuDetails, 0))
                        activity.binding.buy50Keys.setOnClickListener(PurchaseClickListener(activity, skuDetails))
                    }
                    "purchase_10000_coins" -> {
                        activity.lifecycleScope.launch(Dispatchers.Main, block = LoadSku22TextContinuation(activity, skuDetails))
                        activity.binding.price10000Coins.setOnClickListener(SkuButtonClickListener(activity, skuDetails, 0))
                        activity.binding.buy10000Coins.setOnClickListener(MultiActionClickListener(activity, 1, skuDetails))
                    }
                    "purchase_10_keys" -> {
                        activity.lifecycleScope.launch(Dispatchers.Main, block = LoadSku1TextContinuation(activity, skuDetails))
                        activity.binding.price10Keys.setOnClickListener(BuyButtonClickListener(activity, skuDetails))
                        activity.binding.buy10Keys.setOnClickListener(PriceClickListener(activity, 0, skuDetails))
                    }
                    else -> {
                    }
                }
            }
        } else if (billingResult.responseCode == 2) {
            // With code 2, every price shows Error, because no product could be fetched. The
            // refresh indicator is stopped in this branch too.
            Toast.makeText(activity, "No/Poor Internet Connection", 1).show()
            activity.binding.swipeRefresh.isRefreshing = false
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
