/*
 * Applies an offerwall credit on the UI thread. It stops and hides the shimmer placeholder and
 * shows titleText. It then passes d.b's result plus creditedAmount to d.g, calls
 * GameUtils.onCoinsChanged, puts d.b's result into titleText and logs it. A positive
 * creditedAmount is also sent to Firebase Analytics as an earn_virtual_currency event.
 */
package com.jalmenex.puzzlegame.brainmaster

import android.os.Bundle
import android.util.Log
import android.view.View
import com.airbnb.lottie.d
import com.jalmenex.puzzlegame.brainmaster.util.GameUtils
import com.google.firebase.analytics.FirebaseAnalytics

class OfferwallCreditRunnable(
    private val activity: OfferwallActivity,
    private val creditedAmount: Int,
    private val totalCredits: Int
) : Runnable {
    override fun run() {
        activity.binding.shimmerLayout.stopShimmer()
        activity.binding.shimmerLayout.visibility = View.GONE
        activity.binding.titleText.visibility = View.VISIBLE
        val applicationContext = activity.applicationContext
        val applicationContext2 = activity.applicationContext
        // The sum is built first and handed to d.g before titleText is filled below, so the text
        // is set only after this write.
        d.g(applicationContext, d.b(applicationContext2) + creditedAmount)
        GameUtils.onCoinsChanged(activity)
        activity.binding.titleText.text =
            d.b(activity).toString()
        Log.d(
            "Ironsource_OfferWall",
            "onOfferwallAdCredited :  " + creditedAmount + "   " + totalCredits
        )
        val applicationContext3 = activity.applicationContext
        Log.d(
            "Ironsource_OfferWall",
            " Coins :  " + d.b(applicationContext3)
        )
        // A credit of 0 or less skips the event; the amount is stored as a Long under "value".
        if (creditedAmount > 0) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val bundle = Bundle()
            bundle.putString("virtual_currency_name", "coins_offerwall")
            bundle.putLong("value", creditedAmount.toLong())
            firebaseAnalytics.logEvent("earn_virtual_currency", bundle)
        }
    }
}
