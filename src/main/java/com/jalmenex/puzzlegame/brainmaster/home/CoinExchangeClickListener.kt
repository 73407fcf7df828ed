/*
 * Applies a coin-to-key exchange chosen in a dialog of OthersFragment. It passes amount and keys
 * with the context to d.g and d.h, animates the on-screen counters from their start values to
 * those figures, logs the coins spent to Firebase Analytics, calls GameUtils.updateCloud and only
 * then closes the dialog.
 */
package com.jalmenex.puzzlegame.brainmaster.home

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.google.firebase.analytics.FirebaseAnalytics
import com.jalmenex.puzzlegame.brainmaster.util.GameUtils

/**
 * coinsStart and keysStart are the values the counters show now, while amount and keys are the
 * values they end on.
 */
class CoinExchangeClickListener(private val fragment: OthersFragment, private val amount: Int, private val keys: Int, private val coinsStart: Int, private val keysStart: Int, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.saveGamePref
        com.airbnb.lottie.d.g(fragment.requireContext(), amount)
        fragment.saveGamePref
        com.airbnb.lottie.d.h(fragment.requireContext(), keys)

        // Coins count over 1000 ms and keys over 500 ms, both slowing toward the end; code 0
        // routes each frame into OthersFragment's coinsValue and keysValue.
        val coinAnim = ValueAnimator.ofInt(coinsStart, amount).setDuration(1000)
        coinAnim.interpolator = DecelerateInterpolator()
        coinAnim.addUpdateListener(TextUpdateListener(0, fragment))
        coinAnim.start()

        val keyAnim = ValueAnimator.ofInt(keysStart, keys).setDuration(500)
        keyAnim.interpolator = DecelerateInterpolator()
        keyAnim.addUpdateListener(ValueUpdateListener(0, fragment))
        keyAnim.start()

        // Logs the coins spent to analytics
        val coinsValue = (coinsStart - amount).toLong()
        // When the context is null, no analytics instance exists and the safe call below skips the
        // event.
        val analytics = fragment.context?.let { FirebaseAnalytics.getInstance(it) }
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, "coins")
            putString(FirebaseAnalytics.Param.ITEM_NAME, "coins_to_keys")
            putLong(FirebaseAnalytics.Param.VALUE, coinsValue)
        }
        analytics?.logEvent(FirebaseAnalytics.Event.SPEND_VIRTUAL_CURRENCY, params)

        val auth = GameUtils.auth
        // requireContext throws if the fragment is detached, so this call and the dialog close
        // rely on the fragment still being attached at click time.
        GameUtils.updateCloud(fragment.requireContext())
        dialog.dismiss()
    }
}
