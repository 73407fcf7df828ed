/*
 * Runs a store screen that sells the eight one-time ("inapp") products whose ids are in skuIds,
 * using Google Play Billing. onCreate builds the product queries, animates the two saved balances
 * up from zero, and calls connectBilling. connectBilling creates the BillingClient once and, after
 * a successful setup, sends the product-detail query to StoreQueryHandler. A flow started by
 * launchBillingFlow returns through onPurchasesUpdated, which runs handlePurchase for each
 * purchase; that method consumes the purchase and then runs HandlePurchaseCreditCoroutine on the
 * main thread.
 */
package com.jalmenex.puzzlegame.brainmaster.store

import android.animation.ValueAnimator
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.d
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.consumePurchase
import com.jalmenex.puzzlegame.brainmaster.R
import com.jalmenex.puzzlegame.brainmaster.databinding.ActivityStoreBinding
import com.jalmenex.puzzlegame.brainmaster.home.TextUpdateListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoreActivity : AppCompatActivity(), PurchasesUpdatedListener {

    /**
     * Assigned in onCreate before any other use; being lateinit, reading it earlier throws.
     */
    lateinit var binding: ActivityStoreBinding
    lateinit var saveGamePref: d
    /**
     * Stays null until connectBilling runs, and every later billing call goes through a null-safe
     * call, so those calls do nothing before then.
     */
    var billingClient: BillingClient? = null

    companion object {
        const val UNSET_CODE = 0
    }

    /**
     * onCreate reads these by index 0 to 7, so entry i of products always carries skuIds[i];
     * adding an id here needs a matching builder entry there.
     */
    val skuIds = arrayListOf(
            "purchase_10_keys",
            "purchase_20_keys",
            "purchase_50_keys",
            "purchase_100_keys",
            "purchase_1000_coins",
            "purchase_2000_coins",
            "purchase_5000_coins",
            "purchase_10000_coins"
    )

    /**
     * Empty until onCreate replaces it, so the query in connectBilling only has products if
     * onCreate has filled this list first.
     */
    var products = ArrayList<QueryProductDetailsParams.Product>()

    /**
     * Called from an IO-dispatcher coroutine, so each toast switches to Main. Every purchase state
     * other than PENDING is consumed and credited.
     */
    suspend fun handlePurchase(purchase: Purchase) {
        // consume completed purchases, report pending ones
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            withContext(Dispatchers.Main) {
                Toast.makeText(applicationContext, "Payment is pending", Toast.LENGTH_LONG).show()
            }
        } else {
            Log.d("IN_Purchase", "${purchase.originalJson} ")
            val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            // Consuming lets the same one-time product be bought again. This suspends until Play
            // answers, so crediting below starts only after the call returns.
            withContext(Dispatchers.IO) {
                billingClient?.consumePurchase(consumeParams)
            }
            withContext(Dispatchers.Main) {
                Toast.makeText(applicationContext, "Purchase successful", Toast.LENGTH_SHORT).show()
                // The trailing () invokes the object built from this activity and the purchase, on
                // the main thread.
                HandlePurchaseCreditCoroutine(this@StoreActivity, purchase)()
            }
        }
    }

    fun logEarnedCurrency(amount: Long, currencyName: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this@StoreActivity)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, currencyName/* Reward name */)
        bundle.putLong(FirebaseAnalytics.Param.VALUE, amount/* Reward amount */)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.EARN_VIRTUAL_CURRENCY, bundle/* Event Name= Reward granted */)
    }

    /**
     * Code 0 is BillingResponseCode.OK. A code of 0 with a null list falls through to the generic
     * error toast.
     */
    override fun onPurchasesUpdated(p0: BillingResult, list: MutableList<Purchase>?) {
        val responseCode = p0.responseCode
        if (responseCode == 0 && list != null) {
            for (purchase in list) {
                // Each purchase gets its own coroutine in lifecycleScope, so several purchases run
                // concurrently, and they are cancelled if the activity is destroyed.
                lifecycleScope.launch(Dispatchers.IO) { handlePurchase(purchase) }
            }
            return
        }
        if (responseCode == 1) {
            Toast.makeText(applicationContext, "Transaction Cancelled", Toast.LENGTH_SHORT).show()
        } else if (responseCode == 7) {
            // 7 is BillingResponseCode.ITEM_ALREADY_OWNED. The literal duration 1 equals
            // Toast.LENGTH_LONG.
            Toast.makeText(applicationContext, "Previous transaction is in progress , check after few minutes", 1).show()
        } else
            Toast.makeText(applicationContext, "Something went wrong", 1).show()
    }

    /**
     * The purchase result does not come back from this call. It arrives later in
     * onPurchasesUpdated, because this activity is the client's listener.
     */
    fun launchBillingFlow(productDetails: ProductDetails) {
        val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

        billingClient?.launchBillingFlow(this, billingFlowParams)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and then bound, so binding.root can be handed to setContentView
        // below.
        layoutInflater.inflate(R.layout.activity_store, null, false).run { binding = ActivityStoreBinding.bind(this) }
        setContentView(binding.root)
        saveGamePref = d.d
        FirebaseAuth.getInstance()
        products = arrayListOf(
                QueryProductDetailsParams.Product.newBuilder().setProductId(skuIds[0])
                        .setProductType("inapp").build(),
                QueryProductDetailsParams.Product.newBuilder().setProductId(skuIds[1])
                        .setProductType("inapp").build(),
                QueryProductDetailsParams.Product.newBuilder().setProductId(skuIds[2])
                        .setProductType("inapp").build(),
                QueryProductDetailsParams.Product.newBuilder().setProductId(skuIds[3])
                        .setProductType("inapp").build(),
                QueryProductDetailsParams.Product.newBuilder().setProductId(skuIds[4])
                        .setProductType("inapp").build(),
                QueryProductDetailsParams.Product.newBuilder().setProductId(skuIds[5])
                        .setProductType("inapp").build(),
                QueryProductDetailsParams.Product.newBuilder().setProductId(skuIds[6])
                        .setProductType("inapp").build(),
                QueryProductDetailsParams.Product.newBuilder().setProductId(skuIds[7])
                        .setProductType("inapp").build()
        )
        // Both counters count up from UNSET_CODE, which is 0, to the stored value. For example, a
        // stored 250 runs 0 to 250 over one second.
        animateKeys(UNSET_CODE, saveGamePref.c(this))
        animateCoins(UNSET_CODE, saveGamePref.b(this))
        connectBilling()
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.blue, R.color.colorPrimary, R.color.Green)
        binding.swipeRefreshLayout.setOnRefreshListener(StoreRefreshListener(this@StoreActivity))

    }

    fun connectBilling() {
        // The client is built only once and then reused; later calls only start the connection
        // again. enablePendingPurchases lets purchases in the PENDING state reach handlePurchase.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(this)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build()
        }
        billingClient?.let {
            it.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                }
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Products are queried only when setup returns 0 (OK); any other result ends
                    // silently.
                    if (billingResult.responseCode == 0) {
                        if (billingClient?.isReady!!) {
                            val params = QueryProductDetailsParams.newBuilder()
                                    .setProductList(products)
                                    .build()
                            // The product details arrive asynchronously in StoreQueryHandler,
                            // which is given this activity.
                            billingClient?.queryProductDetailsAsync(params, StoreQueryHandler(this@StoreActivity))
                        } else Toast.makeText(applicationContext, "Billing Client not ready", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            )
        }
    }

    fun animateCoins(coinsStartingValue: Int, savedCoinsValue: Int) {
        // ofInt gives whole numbers between the two arguments over 1000 ms, and each frame's value
        // goes to TextUpdateListener.
        val valueAnimatorInt = ValueAnimator.ofInt(coinsStartingValue, savedCoinsValue)
        valueAnimatorInt.let { animation ->
            animation.duration = 1000
            animation.addUpdateListener(
                    TextUpdateListener(1, this@StoreActivity)
            )
            animation.start()
        }
    }

    fun animateKeys(keysStartingValue: Int, savedKeysValue: Int) {
        val valueAnimatorInt = ValueAnimator.ofInt(keysStartingValue, savedKeysValue)
        valueAnimatorInt.let { animation ->
            animation.duration = 1000
            // Same one-second count as animateCoins, but each frame goes to
            // AnimatedValueUpdateListener.
            animation.addUpdateListener(AnimatedValueUpdateListener(this@StoreActivity))
            animation.start()
        }
    }
}
