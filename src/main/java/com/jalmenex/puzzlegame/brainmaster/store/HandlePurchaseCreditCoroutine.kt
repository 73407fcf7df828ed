/*
 * Credits a completed purchase to the player. It takes starting values named key and coin from d.c
 * and d.b, then walks the product ids on the Purchase and matches each against activity.skuIds:
 * the first four entries add 10, 20, 50 or 100 keys, the next four add 1000, 2000, 5000 or 10000
 * coins. Each new total goes to d.h or d.g, the store counter animates from old to new value, and
 * the amount is logged as earned currency.
 */
package com.jalmenex.puzzlegame.brainmaster.store

import com.airbnb.lottie.d
import com.android.billingclient.api.Purchase
import com.jalmenex.puzzlegame.brainmaster.util.GameUtils

class HandlePurchaseCreditCoroutine(
    private val activity: StoreActivity,
    private val purchase: Purchase
) {
    suspend operator fun invoke() {
        //logic to handle credits after purchase
        activity.saveGamePref
        // Both values are read once, before the loop; every branch adds its amount to these
        // starting values.
        val key = d.c(activity)
        activity.saveGamePref
        val coin = d.b(activity)

        val purchasesList = purchase.skus
        // Ids are compared in order with skuIds[0] through skuIds[7]; an id matching none of them
        // is skipped.
        for (items in purchasesList){
            if (items == activity.skuIds[0]){
                // Example: with key 5, this branch passes 15 to d.h and animates the key counter
                // from 5 to 15.
                val newKey = key+10
                activity.saveGamePref
                d.h(activity, newKey)

                activity.animateKeys(key, newKey)
                activity.logEarnedCurrency(10L, "purchase_10_keys")
            } else if (items == activity.skuIds[1]){
                val newKey = key+20
                activity.saveGamePref
                d.h(activity, newKey)

                activity.animateKeys(key, newKey)
                activity.logEarnedCurrency(20L, "purchase_20_keys")
            } else if (items == activity.skuIds[2]){
                val newKey = key+50
                activity.saveGamePref
                d.h(activity, newKey)

                activity.animateKeys(key, newKey)
                activity.logEarnedCurrency(50L, "purchase_50_keys")
            } else if (items == activity.skuIds[3]){
                val newKey = key+100
                activity.saveGamePref
                d.h(activity, newKey)

                activity.animateKeys(key, newKey)
                activity.logEarnedCurrency(100L, "purchase_100_keys")
            } else if (items == activity.skuIds[4]){
                val newCoin = coin+1000
                activity.saveGamePref
                d.g(activity, newCoin)

                activity.animateCoins(coin, newCoin)
                activity.logEarnedCurrency(1000L, "purchase_1000_coins")
            } else if (items == activity.skuIds[5]){
                val newCoin = coin+2000
                activity.saveGamePref
                d.g(activity, newCoin)

                activity.animateCoins(coin, newCoin)
                activity.logEarnedCurrency(2000L, "purchase_2000_coins")
            } else if (items == activity.skuIds[6]){
                val newCoin = coin+5000
                activity.saveGamePref
                d.g(activity, newCoin)

                activity.animateCoins(coin, newCoin)
                activity.logEarnedCurrency(5000L, "purchase_5000_coins")
            } else if (items == activity.skuIds[7]){
                val newCoin = coin+10000
                activity.saveGamePref
                d.g(activity, newCoin)

                activity.animateCoins(coin, newCoin)
                activity.logEarnedCurrency(10000L, "purchase_10000_coins")
            }
        }

        // Runs once after the loop, even when no product id matched.
        GameUtils.saveProgress(activity)
    }

}
